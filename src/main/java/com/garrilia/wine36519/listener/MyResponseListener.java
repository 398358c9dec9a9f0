/*
 * Volley success listener that checks the response's code before handing the response on. The body
 * is parsed into a BaseModel only to read that code. A code of "30001" logs the user out the same
 * way MyErrorResponseListener does for auth failures and opens LoginActivity. Any other code
 * passes the raw string to the subclass's onMyResponse, which does its own parsing.
 */
package com.garrilia.wine36519.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.BaseModel;

public abstract class MyResponseListener<T> implements Response.Listener<String> {

    private Context context;
    private String tag;

    public MyResponseListener(Context context) {
        this.context = context;
    }

    public MyResponseListener(Context context, String key) {
        this.context = context;
        this.tag = key;
    }

    @Override
    public void onResponse(String r) {
        Log.d("MyResponseListener   r ", r);
        BaseModel<T> model;
        try {
            // T is a type variable here, so Gson cannot know the payload's real type. This does no
            // harm because only getCode is read.
            model = new Gson().fromJson(r, new TypeToken<BaseModel<T>>() {
            }.getType());
        } catch (JsonParseException e) {
            model = null;
        }
        // An empty or non-JSON body has no code, and subclasses would fail parsing it as well, so
        // it is logged and dropped.
        if (model == null) {
            Log.d("MyResponseListener", "unparsable response");
            return;
        }
        Log.d("MyResponseListener", "model    " + model.getCode());

        // Calling equals on the literal also copes with a response that has no code; such a
        // response goes to onMyResponse.
        if ("30001".equals(model.getCode())) {

            Log.d("MyResponseListener", "验证码失效");
            if (!TextUtils.isEmpty(tag)) {
                MyApplication.getQueue().cancelAll(tag);
            }

            MyApplication.getInstance().setUser(null);
            MyApplication.getInstance().setIsLogin(false);
            MyApplication.getInstance().setToken("");
            context.startActivity(new Intent(context, LoginActivity.class));

        } else {
            onMyResponse(r);
        }
    }


    public abstract void onMyResponse(String r);
}
