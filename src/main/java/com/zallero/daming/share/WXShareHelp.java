/*
 * Builds a webpage message from a link, title and description, and hands it to the WeChat SDK for
 * either a chat or the timeline. A new API object is created and registered on every call.
 */
package com.zallero.daming.share;

import android.content.Context;

import com.zallero.daming.http.Api;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享网页到好友或朋友圈
 */
public class WXShareHelp {

    public enum CHANNEL {
        WX_FRIEND, WX_CIRCLE
    }

    /**
     * img 为网页缩略图地址: 缩略图须是本地图片数据, 这里不下载, 只分享链接、标题和描述
     */
    public static void shareWeb(Context context, String url, String img, String title, String note, CHANNEL channel) {
        // The same app id constant is used to create the API object and to register it, before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Api.WECHAT_PAY_API);
        api.registerApp(Api.WECHAT_PAY_API);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = note;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each share its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only WX_CIRCLE goes to the timeline; any other value, null included, goes to a chat.
        req.scene = channel == CHANNEL.WX_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
