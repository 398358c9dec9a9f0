/*
 * Runs a 60-second countdown on a button. start disables the button, each tick writes the seconds
 * left into its text, and on finish the button is enabled again, its label is reset and the
 * optional listener is notified.
 */
package com.garrilia.wine36519.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {

    private TextView send;
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;
    private int defaultColor;
    private String defaultString = "";
    /**
     * This is read only when the constructor builds the timer, so changing it afterwards has no
     * effect.
     */
    int max = 60;//总时间

    /**
     * @param send         获取验证码的button
     * @param intervalTime 时间间隔
     */
    public CountDownButtonHelper(final TextView send, int intervalTime) {
        this.send = send;
        // With an interval of 1 the timer ticks every 990 ms. The tick adds 15 ms before dividing,
        // so with 58990 ms left it shows 59s instead of 58s.
        countDownTimer = new CountDownTimer(max * 1000, intervalTime * 1000 - 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                send.setText(defaultString + (millisUntilFinished + 15) / 1000 + "s后重试");
            }

            @Override
            public void onFinish() {
                send.setEnabled(true);
                send.setText("获取验证码");
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        send.setEnabled(false);
        countDownTimer.start();//开始计时
    }

    /**
     * 获取验证码的button倒计时完成后的监听
     */
    public interface OnFinishListener {
        void finish();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }
}
