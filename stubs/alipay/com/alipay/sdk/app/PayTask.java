// Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves; written from the calls of
// the app's util.AlPayUtil. A billing SDK stand-in: it NEVER pays. Every order string is answered
// with resultStatus "4000" (payment failed), which is the unpaid answer.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Pays one order string; the caller runs it off the main thread and reads "resultStatus". */
public class PayTask {
    private static final String TAG = "PayTask";

    public PayTask(Activity activity) {
    }

    /** Answers {resultStatus, memo, result}: "9000" would mean paid; this stand-in answers "4000". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.i(TAG, "Alipay is not available here; order left unpaid: " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "支付宝不可用");
        result.put("result", "");
        return result;
    }
}
