/*
 * Hands an Alipay order string to the Alipay SDK on a new background thread, because payV2 blocks
 * until the payment flow ends. The result map is then posted to the main thread, where the
 * listener set at that moment hears success or failure.
 */
package com.zallero.daming.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: 订单串交给支付宝 SDK, 在子线程等待结果, 回到主线程通知监听者
 */
public class AlPayUtil {
    /**
     * 支付宝结果码 9000: 支付成功
     */
    private static final String PAY_SUCCESS = "9000";

    private Activity activity;
    private OnItemClickListener onItemClickListener;
    /**
     * Tied to the main looper, so listener callbacks always run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public AlPayUtil(Activity activity) {
        this.activity = activity;
    }

    public void pay(final String orderInfo) {
        // A new thread is started for every call; nothing stops two payments from running at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                // Blocks this worker thread until the Alipay flow returns its result map.
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read at delivery time, so one set after pay() still
                        // hears the result, and a null listener drops it silently.
                        if (onItemClickListener == null) {
                            return;
                        }
                        // Any status other than "9000", including a cancel or a missing status,
                        // goes to OnErrorClick. Both callbacks always receive true.
                        if (PAY_SUCCESS.equals(result.get("resultStatus"))) {
                            onItemClickListener.OnSuccessClick(true);
                        } else {
                            onItemClickListener.OnErrorClick(true);
                        }
                    }
                });
            }
        }).start();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnSuccessClick(boolean isSuccess);

        void OnErrorClick(boolean isError);
    }
}
