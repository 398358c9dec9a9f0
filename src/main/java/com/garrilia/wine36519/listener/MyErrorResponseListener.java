/*
 * Volley error listener that treats an AuthFailureError as a lost login: it clears the user, login
 * flag and token held by MyApplication and opens LoginActivity. Any other error is passed to the
 * subclass's onMyErrorResponse, which is not called for auth failures.
 */
package com.garrilia.wine36519.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.application.MyApplication;

public abstract class MyErrorResponseListener implements Response.ErrorListener {


    private Context context;
    private String tag;

    public MyErrorResponseListener(Context context) {
        this.context = context;
    }

    public MyErrorResponseListener(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (error instanceof AuthFailureError) {
            Log.d("MyResponseListener", "验证码失效");
            // Only requests queued under this listener's tag are cancelled. With the one-argument
            // constructor the tag is null, so nothing is cancelled.
            if (!TextUtils.isEmpty(tag)) {
                MyApplication.getQueue().cancelAll(tag);
            }
            MyApplication.getInstance().setUser(null);
            MyApplication.getInstance().setIsLogin(false);
            MyApplication.getInstance().setToken("");
            context.startActivity(new Intent(context, LoginActivity.class));

        } else {
            onMyErrorResponse(error);
        }
    }


    public abstract void onMyErrorResponse(VolleyError error);
}
