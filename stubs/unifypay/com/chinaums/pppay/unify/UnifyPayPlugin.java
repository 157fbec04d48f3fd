// Stand-in for the ChinaUMS UnifyPay SDK (com.chinaums.pppay.unify), written from the app's calls.
// A billing SDK stand-in: it NEVER pays. sendPayRequest only logs the request and tells the
// user that payment is unavailable, which is the unpaid answer (the app sets no result listener).
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;

/** The payment entry point; one per process. */
public class UnifyPayPlugin {
    private static final String TAG = "UnifyPayPlugin";
    private static UnifyPayPlugin instance;

    /** Receives WeChat's answer to a payment started through this plugin. */
    public interface WXListener {
        void onResponse(Context context, BaseResp resp);
    }

    private final Context context;
    private String appId;

    private final WXListener wxListener = new WXListener() {
        @Override
        public void onResponse(Context context, BaseResp resp) {
            Log.i(TAG, "WeChat response type " + (resp == null ? "none" : resp.getType() + ", errCode " + resp.errCode) + ": not paid");
        }
    };

    private UnifyPayPlugin(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin(context);
        return instance;
    }

    /** Answers unpaid: a toast says payment is unavailable. */
    public void sendPayRequest(UnifyPayRequest request) {
        if (request != null && "01".equals(request.payChannel) && request.payData != null) {
            try {
                JSONObject json = new JSONObject(request.payData);
                String id = json.optString("appid", json.optString("appId", ""));
                if (!id.isEmpty()) appId = id;
            } catch (Exception ignored) {
                // not JSON: no app id to remember
            }
        }
        Log.i(TAG, "pay request on channel " + (request == null ? null : request.payChannel) + ": payment unavailable, not paid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "支付不可用，未支付", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The WeChat app id taken from the last WeChat payment request, or null before any. */
    public String getAppId() {
        return appId;
    }

    public WXListener getWXListener() {
        return wxListener;
    }
}
