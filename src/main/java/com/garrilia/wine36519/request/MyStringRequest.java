/*
 * Volley StringRequest that sends the login token held by MyApplication as a "token" header.
 */
package com.garrilia.wine36519.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garrilia.wine36519.application.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class MyStringRequest extends StringRequest {
    private static final String TAG = "MyStringRequest";

    public MyStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // Volley calls this when it sends the request, so a token set after the request was built
        // is still used. The new map replaces any default headers.
        Map<String, String> map = new HashMap<>();
        map.put("token", MyApplication.getInstance().getToken());
        return map;
    }
}
