/*
 * Shows a countdown on a text view: startCountDownTimer disables it and shows the remaining whole
 * seconds, and when time runs out reset restores the earlier text and enables it again. onDestroy
 * cancels a running countdown and restores the view the same way; when no countdown is running it
 * does nothing.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮: 倒计时期间不可点击并显示剩余秒数
 */
public class CountDownTimerButton extends AppCompatTextView {
    private CountDownTimer timer;
    private CharSequence normalText;

    public CountDownTimerButton(Context context) {
        super(context);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDownTimer(long millisInFuture, long countDownInterval) {
        // Ends any running countdown first, so the text read next is the restored normal text and
        // not a leftover "Ns" label.
        onDestroy();
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 59001 ms left, (59001 + 999) / 1000 shows 60s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    private void reset() {
        setEnabled(true);
        setText(normalText);
        timer = null;
    }

    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            reset();
        }
    }
}
