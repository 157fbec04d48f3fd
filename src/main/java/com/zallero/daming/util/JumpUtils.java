/*
 * Turns a type string and a target string into an Intent and starts it with the given context.
 * Most types build an Intent, attach target as an extra, and reach one start call at the end. The
 * advance, seckill and crowd types start their screen at once and return, ignoring target. The
 * page type uses target as a string key into a fixed table of screens. An unmatched type or page
 * key leaves the Intent null, so nothing starts.
 */
package com.zallero.daming.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zallero.daming.activity.AdvanceProductsActivity;
import com.zallero.daming.activity.ArticleDetailActivity;
import com.zallero.daming.activity.AssembleProductsActivity;
import com.zallero.daming.activity.CommunityPartyActivity;
import com.zallero.daming.activity.FamilyNewsActivity;
import com.zallero.daming.activity.InvestigationActivity;
import com.zallero.daming.activity.NeighborhoodCircleActivity;
import com.zallero.daming.activity.OnlinePaymentActivity;
import com.zallero.daming.activity.ParkNoticeActivity;
import com.zallero.daming.activity.ProductsDetailsActivity;
import com.zallero.daming.activity.QuickPhoneActivity;
import com.zallero.daming.activity.RechargeCenterActivity;
import com.zallero.daming.activity.RepairMaintainActivity;
import com.zallero.daming.activity.SeckillProductActivity;
import com.zallero.daming.activity.ShopPageActivity;
import com.zallero.daming.activity.ShopTwoLevelActivity;
import com.zallero.daming.activity.WorkGuideActivity;
import com.hjq.toast.ToastUtils;

public class JumpUtils {

    public static void grideJump(Context context, String type, String target) {
        Intent intent = null;
        // Switching on a null type throws NullPointerException, so type must be non-null.
        switch (type) {
            case "goods":
                intent = new Intent(context, ProductsDetailsActivity.class);
                intent.putExtra("productsID", target);
                break;
            case "category":
                intent = new Intent(context, ShopTwoLevelActivity.class);
                intent.putExtra("categoryId", target);
                break;
            case "store":
                intent = new Intent(context, ShopPageActivity.class);
                intent.putExtra("storeId", target);
                break;
            case "link":
                // For link, target is parsed as a URI and opened with ACTION_VIEW, which lets the
                // system choose an app that handles it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                break;
            case "advance"://预售
                context.startActivity(new Intent(context, AdvanceProductsActivity.class));
                return;
            case "seckill"://秒杀
                context.startActivity(new Intent(context, SeckillProductActivity.class));
                return;
            case "crowd":
                context.startActivity(new Intent(context, AssembleProductsActivity.class));
                return;
            case "article":
                intent = new Intent(context, ArticleDetailActivity.class);
                // Here target must be a decimal integer; a value such as "abc" throws
                // NumberFormatException before any screen opens.
                intent.putExtra("id", Integer.parseInt(target));
                break;
            case "page":
                // Keys are compared as exact strings, so "01" or " 1" match no case and open
                // nothing.
                switch (target) {
                    case "1"://在线缴费
                        intent = new Intent(context, OnlinePaymentActivity.class);
                        break;
                    case "2"://园区通知
                        intent = new Intent(context, ParkNoticeActivity.class);
                        break;
                    case "3"://报修维护
                        intent = new Intent(context, RepairMaintainActivity.class);
                        break;
                    case "4"://快捷电话
                        intent = new Intent(context, QuickPhoneActivity.class);
                        break;
                    case "5"://在线办事
                        intent = new Intent(context, WorkGuideActivity.class);
                        break;
                    case "6"://社区党建
                        intent = new Intent(context, CommunityPartyActivity.class);
                        break;
                    case "7"://充值充电
                        intent = new Intent(context, RechargeCenterActivity.class);
                        break;
                    case "8"://邻里圈
                        intent = new Intent(context, NeighborhoodCircleActivity.class);
                        break;
                    case "9"://问卷调查
                        intent = new Intent(context, InvestigationActivity.class);
                        break;
                    case "10"://家属信息
                        intent = new Intent(context, FamilyNewsActivity.class);
                        // Keys 10 and 11 open the same screen; only key 10 adds isFamily=true,
                        // which is the only difference between them.
                        intent.putExtra("isFamily", true);
                        break;
                    case "11"://我的消息
                        intent = new Intent(context, FamilyNewsActivity.class);
                        break;
                    case "12":
                        // Key 12 only shows a toast and leaves intent null, so the check at the
                        // end starts nothing.
                        ToastUtils.show("正在升级中");
                        break;
                }
                break;
        }
        // A null intent here means an unmatched type, an unmatched page key, or key 12; in each
        // case the call ends without starting a screen.
        if (intent != null)
            context.startActivity(intent);
    }
}
