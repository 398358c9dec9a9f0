/*
 * Starts a WeChat payment in two steps. pay posts the order's description, number and amount as a
 * form to the pre-pay endpoint through the app's shared Volley queue. A reply whose code is "0"
 * passes its data map to sendPayReq, and any other code shows the reply's message as a toast.
 * sendPayReq registers an IWXAPI under the app id and stores it on the application object. It then
 * either shows a toast when WeChat is not installed or sends a PayReq built from the map.
 */
package com.garrilia.wine36519.wxapi;

import android.app.Activity;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付：先向服务器要预支付参数，再交给微信 SDK 拉起微信
 */
public class WXPayOrder {
    private static final String TAG = "WXPayOrder";

    public void pay(String body, final Activity activity, String orderNumber, String amount, String extra) {
        // Final, so the anonymous request can return it from getParams as the POST form body.
        final Map<String, String> map = new HashMap<>();
        map.put("body", body);
        map.put("orderNumber", orderNumber);
        map.put("totalAmount", amount);
        MyStringRequest request = new MyStringRequest(Request.Method.POST, ApplicationParams.WX_PRE_PAY,
                new MyResponseListener<TBModel<Map<String, String>>>(activity, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, response);
                        // The TypeToken keeps the generic type, so data parses as a string map
                        // rather than an untyped object.
                        TBModel<Map<String, String>> tbModel = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBModel<Map<String, String>>>() {
                                }.getType());
                        // The code is compared as a string, so a reply carrying it as the number 0
                        // would still match after Gson's conversion to String.
                        if ("0".equals(tbModel.getCode())) {
                            sendPayReq(activity, tbModel.getData());
                        } else {
                            ToastUtils.showShort(activity, tbModel.getMsg());
                        }
                    }
                }, new MyErrorResponseListener(activity, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        // The tag lets the shared queue cancel this request by TAG.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void sendPayReq(Activity activity, Map<String, String> data) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID);
        api.registerApp(Constants.WX_APP_ID);
        // The API is stored on the application before the install check, so it is kept even when
        // no request is sent.
        MyApplication.getInstance().setIwxapi(api);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(activity, "未安装微信，无法支付");
            return;
        }
        PayReq req = new PayReq();
        req.appId = Constants.WX_APP_ID;
        // The keys are the lowercase names from the pre-pay reply; a missing key leaves its field
        // null, while appId comes from the constant and not from the reply.
        req.partnerId = data.get("partnerid");
        req.prepayId = data.get("prepayid");
        req.packageValue = data.get("package");
        req.nonceStr = data.get("noncestr");
        req.timeStamp = data.get("timestamp");
        req.sign = data.get("sign");
        api.sendReq(req);
    }
}
