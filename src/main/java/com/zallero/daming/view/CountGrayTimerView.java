/*
 * Counts down a duration given in seconds and shows it as two-digit day, hour, minute and second
 * fields taken from a gray-styled layout. The inner CountDownTimer fires once a second, records
 * the remaining milliseconds and writes the four fields. Along with starting the timer,
 * initLeftTime stores the moment it should end on the elapsed-realtime clock. Removal from the
 * window cancels the timer and sets a resume flag, and the next attach restarts it with only the
 * time still left. When it finishes, the fields reset to 00, an optional Handler receives an end
 * message and an optional listener is told the time is over.
 */
package com.zallero.daming.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zallero.daming.R;

import java.text.DecimalFormat;

public class CountGrayTimerView extends LinearLayout {
    private TextView hourView, minuteView, secondView, dayView;
    private LimitTimer mTimer;
    /**
     * Codes sent to the handler: start after initLeftTime starts the timer, end from onFinish.
     */
    public static final int START_LIMIT_TIME_MSG = 0x111;
    public static final int END_LIMIT_TIME_MSG = 0x112;
    private long leftTime;//记录剩余时间
    private long endTime;//记录总的计时时长
    /**
     * End moment on SystemClock.elapsedRealtime, used only to rebuild the timer after the view is
     * reattached.
     */
    private long endAt;
    /**
     * Set only when detaching cancels a live timer; consumed on the next attach and cleared by
     * stopTimeCount.
     */
    private boolean resumeOnAttach;
    private LimitTimeListener listener = null;
    private Handler handler;

    public CountGrayTimerView(Context context) {
        super(context);
        initView(context);
    }

    public CountGrayTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_countgray_layout, this);

        hourView = findViewById(R.id.tv_hour);
        minuteView = findViewById(R.id.tv_minute);
        secondView = findViewById(R.id.tv_second);
        dayView = findViewById(R.id.tv_day);
    }


    /**
     * 获取剩余时间（毫秒）
     */
    public long getLeftTime() {
        return leftTime;
    }

    /**
     * 设置倒计时时长（秒）并开始计时
     *
     * @param endTime 倒计时时长，单位秒
     */
    public void initLeftTime(long endTime) {
        // Converts seconds to milliseconds: 60 becomes 60000.
        endTime = endTime * 1000;
        // Cancel the previous timer so it stops writing the fields before a new one starts.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        this.endTime = endTime;
        // E.g. now 2000 plus 60000 ms puts endAt at 62000.
        endAt = SystemClock.elapsedRealtime() + endTime;
        mTimer = new LimitTimer(endTime, 1000);
        mTimer.start();
        if (handler != null) {
            handler.sendEmptyMessage(START_LIMIT_TIME_MSG);
        }

    }

    /**
     * Applies gray color and text size 10 to TextViews directly inside this layout only.
     */
    public void setHourColor(){
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != null) {
                if (getChildAt(i) instanceof TextView) {
                    ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),R.color.tv_gray));
                    ((TextView) getChildAt(i)).setTextSize(10);
                }
            }
        }
    }

    /**
     * 停止倒计时
     */
    public void stopTimeCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Clearing the flag keeps a reattach from bringing back a countdown that was stopped on
        // purpose.
        resumeOnAttach = false;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * 在开始和结束的时候通过handler发送消息
     *
     * @param handler 接收消息的handler
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 计时监听器,如果不需要监听，可以传null
     */
    public void setOnLimitTimeListener(LimitTimeListener listener) {
        this.listener = listener;
    }

    public interface LimitTimeListener {
        void onTimeOver(boolean isOver);
    }

    private class LimitTimer extends CountDownTimer {

        public LimitTimer(long millisInFuture, long countDownInterval) {
            // millisInFuture is the duration to count down.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            leftTime = millisUntilFinished;
            // Worked split for 3725000 ms: 3725 s gives 5 s, 62 % 60 = 2 min, 1 h, 0 days, shown
            // as 00 01 02 05.
            long second = millisUntilFinished / 1000;
            int leftS = (int) (second % 60);
            int leftM = (int) (second / 60 % 60);
            int leftH = (int) (second / 3600 % 24);
            // Days are not wrapped, so any count of days shows, e.g. 100 days as 100.
            int leftT = (int) (second / (60 * 60 * 24));
            formatView(dayView, leftT);
            formatView(hourView, leftH);
            formatView(minuteView, leftM);
            formatView(secondView, leftS);
        }

        @Override
        public void onFinish() {
            // Nulled so detach won't mark a finished timer for resume.
            mTimer = null;
            dayView.setText("00");
            hourView.setText("00");
            minuteView.setText("00");
            secondView.setText("00");
            if (handler != null) {
                handler.sendEmptyMessage(END_LIMIT_TIME_MSG);
            }
            if (listener != null) {
                listener.onTimeOver(true);
            }
        }

        private void formatView(TextView view, int number) {
            // "#00" forces at least two digits, so 7 shows as 07.
            DecimalFormat decimalFormat = new DecimalFormat("#00");
            view.setText(decimalFormat.format(number));
        }

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only if detach cancelled a timer and nothing has started one since.
        if (resumeOnAttach && mTimer == null) {
            resumeOnAttach = false;
            // Time left is endAt minus now, never below zero; e.g. endAt 62000 at now 70000 gives
            // 0, so the timer finishes immediately.
            mTimer = new LimitTimer(Math.max(endAt - SystemClock.elapsedRealtime(), 0), 1000);
            mTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            // Only a timer that was running gets resumed later.
            resumeOnAttach = true;
        }
        if (handler != null) {
            // Removes a queued start message; queued end messages stay.
            handler.removeMessages(START_LIMIT_TIME_MSG);
        }
    }
}
