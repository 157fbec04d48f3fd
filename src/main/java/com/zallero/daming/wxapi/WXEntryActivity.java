/*
 * Receives callbacks from the WeChat Open SDK for this app. onCreate builds an IWXAPI with the app
 * id taken from UnifyPayPlugin and passes the launching intent to handleIntent, which dispatches
 * to onReq or onResp. onNewIntent does the same for an intent delivered to a running instance.
 * Only responses of type 19 are acted on: each is logged, an RxBusPay event is posted, the
 * response is forwarded to the plugin's WX listener, and the activity finishes. Responses of any
 * other type leave the activity open.
 */
package com.zallero.daming.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.zallero.daming.R;
import com.zallero.daming.bean.RxBusPay;
import com.zallero.daming.util.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 支付回调的类
 */

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "paycb";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, UnifyPayPlugin.getInstance(this).getAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent on the next line returns the new intent, not
        // the one that started the activity.
        setIntent(intent);
        api.handleIntent(getIntent(), this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "WXEntryActivity --- onResp");
        // 19: 拉起小程序的响应
        if (resp.getType() == 19) {
            String extMsg;
            // This cast depends on the type-19 check above.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            extMsg = launchMiniProgramResp.extMsg; // 对应 JSON 回包明文


            Log.d(TAG, "onResp   ---   errStr：" + resp.errStr + " --- errCode： " + resp.errCode
                    + " --- transaction： " + resp.transaction + " --- openId：" + resp.openId + " --- extMsg：" + launchMiniProgramResp.extMsg);


            if ("0000".equals(resp.errStr)) {
                // 成功
            } else if ("1000".equals(resp.errStr)) {
                // 支付取消
            }
            // The event post, the forwarding to the plugin listener and finish all run for every
            // type-19 response, whatever its errStr holds.
            RxBus.getDefault().post(new RxBusPay());
            UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, resp);
            // finish comes last so the listener is called while the activity is still alive.
            finish();
        }
    }
}
