package com.garrilia.wine36519.utils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.request.MyStringRequest;
import com.vector.update_app.HttpManager;

import java.util.Map;

/**
 * 检查更新用的网络请求，走应用自己的 Volley 队列
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        String query = params.isEmpty() ? "" : HttpUtils.setGetUrl(params);
        MyApplication.getQueue().add(new MyStringRequest(Request.Method.GET, url + query, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callBack.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onError(String.valueOf(error.getMessage()));
            }
        }));
    }
}
