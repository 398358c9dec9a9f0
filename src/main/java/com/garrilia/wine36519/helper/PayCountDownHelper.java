/*
 * Runs a payment countdown and shows the time left as four single-digit TextViews: tens and ones
 * of minutes, and tens and ones of seconds. The constructor only builds the CountDownTimer.
 * start() disables the four views and starts it, and cancel() stops it without calling onFinish.
 * When time runs out, a short expiry toast is shown and the OnFinishListener is called if one has
 * been set by then.
 */
package com.garrilia.wine36519.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.garrilia.wine36519.utils.ToastUtils;

public class PayCountDownHelper {

    private TextView tvMinite1;
    private TextView tvMinute2;
    private TextView tvSecond1;
    private TextView tvSecond2;
    private CountDownTimer countDownTimer;

    private String defaultString = "";


    private int defaultColor;

    private OnFinishListener listener;

    public PayCountDownHelper(final Context context, int duration, TextView tvMinite1, TextView tvMinute2,
                              TextView tvSecond1, TextView tvSecond2, int timeInterval) {

        this.tvMinite1 = tvMinite1;
        this.tvMinute2 = tvMinute2;
        this.tvSecond1 = tvSecond1;
        this.tvSecond2 = tvSecond2;
        // Both arguments are in seconds. The tick interval is cut by 10 ms, so an interval of 1
        // gives ticks every 990 ms.
        this.countDownTimer = new CountDownTimer(duration * 1000, timeInterval * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before dividing keeps a tick that arrives just under a whole second
                // from losing that second: 59990 ms gives 60005 / 1000 = 60, which shows as 01:00.
                int second = (int) ((millisUntilFinished + 15) / 1000);//转换为秒 向下取整
                int minites = second / 60;
                second = second % 60;
                if (second < 10) {
                    PayCountDownHelper.this.tvSecond1.setText("0");
                } else {
                    PayCountDownHelper.this.tvSecond1.setText("" + second / 10);
                }
                if (minites < 10) {
                    PayCountDownHelper.this.tvMinite1.setText("0");
                } else {
                    // Minutes are not capped, so 125 minutes puts 12 in this view and 5 in the
                    // next one.
                    PayCountDownHelper.this.tvMinite1.setText("" + minites / 10);
                }
                PayCountDownHelper.this.tvMinute2.setText("" + minites % 10);
                PayCountDownHelper.this.tvSecond2.setText("" + second % 10);

            }

            @Override
            public void onFinish() {

                ToastUtils.showShort(context, "订单已过期");
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {

        tvSecond2.setEnabled(false);
        tvSecond1.setEnabled(false);
        tvMinute2.setEnabled(false);
        tvMinite1.setEnabled(false);


        countDownTimer.start();

    }

    public void cancel() {
        countDownTimer.cancel();
    }

    public interface OnFinishListener {

        void finish();
    }

    public void setOnFinishListener(OnFinishListener listener) {

        this.listener = listener;

    }


}
