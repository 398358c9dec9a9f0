/*
 * Runs PayTask.payV2 on a new worker thread, because the call blocks while the Alipay flow runs.
 * It then posts the result handling to a main-thread Handler so toasts and startActivity run on
 * the UI thread. Only resultStatus "9000" counts as success, "6001" is reported as cancelled, and
 * any other status, including a null map, is reported as not complete.
 */
package com.garrilia.wine36519.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.Map;

/**
 * 支付宝支付：在子线程里把签好名的订单串交给支付宝 SDK，回到主线程按结果码提示；9000 为成功，
 * 成功且给了成功页时打开它
 */
public class AliPayPayOrder {

    public void pay(final Activity activity, final Class<?> successActivity, final String orderString) {
        // The Handler is bound to the main looper, not the caller's thread, so the worker can post
        // back even if pay is called off the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result == null ? null : result.get("resultStatus");
                        if ("9000".equals(status)) {
                            ToastUtils.showShort(activity, "支付成功");
                            if (successActivity != null) {
                                // The success page gets extra "pay_result" set to "pay_success";
                                // nothing is opened when successActivity is null.
                                activity.startActivity(new Intent(activity, successActivity).putExtra("pay_result", "pay_success"));
                            }
                        } else {
                            ToastUtils.showShort(activity, "6001".equals(status) ? "支付已取消" : "支付未完成");
                        }
                    }
                });
            }
        }).start();
    }
}
