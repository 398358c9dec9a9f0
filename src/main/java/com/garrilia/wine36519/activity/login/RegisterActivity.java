/*
 * Lets a user register with a phone number and a verification code. Tapping the get-verify view
 * posts the phone number, and a reply whose code is "0" starts the countdown on that view. The
 * checkbox toggles isCanLogin and the register view's background, and a register request is sent
 * only while isCanLogin is true. A successful register reply stores the user, the login flag and
 * the token in MyApplication, sets result 260 and finishes. Both requests go through
 * MyApplication's shared Volley queue.
 */
package com.garrilia.wine36519.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.utils.CountDownButtonHelper;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    private static final String TAG = "RegisterActivity";
    /**
     * Mirrors the protocol checkbox; it is set only in cbProtocolClick and stays false until the
     * first tap.
     */
    private boolean isCanLogin = false;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_return_login)
    TextView tvReturnLogin;

    /**
     * Created in onCreate after binding because it needs tvGetVerify; it is started only by a
     * successful verify-code reply.
     */
    private CountDownButtonHelper countDownHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register, true, true);
        // Binding must follow setContentView so the views exist, and precede the helper that takes
        // tvGetVerify.
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.register));
        countDownHelper = new CountDownButtonHelper(tvGetVerify, 1);
    }

    @OnClick(R.id.tv_get_verify)
    void tvGetVerifyClick() {
        getVerifyCode();
    }

    @OnClick(R.id.cb_protocol)
    void cbProtocolClick() {
        // The checkbox has already toggled itself when this runs, so isCanLogin matches what the
        // user now sees.
        isCanLogin = cbProtocol.isChecked();
        if (isCanLogin) {
            tvRegister.setBackgroundResource(R.drawable.bg_base_round_50);
        } else {
            tvRegister.setBackgroundResource(R.drawable.bg_b0_round_50);
        }
    }

    @OnClick(R.id.tv_register)
    void tvRegisterClick() {
        // With the box unchecked, only a toast is shown and no request is sent.
        if (!isCanLogin) {
            ToastUtils.showShort(this, "请先同意用户协议");
        } else {
            ToastUtils.showShort(this, "去注册");
            register();
        }
    }

    @OnClick(R.id.tv_return_login)
    void tvReturnToLoginClick() {
        finish();
    }

    //注册
    private void register() {
        //POSt请求一定要重写getParams方法。
        StringRequest loginRequest = new StringRequest(
                Request.Method.POST, ApplicationParams.LOGIN,
                new MyResponseListener<User>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        //将{}外面的"号去掉
                        Log.d("LoginActivity", response.substring(1, response.length() - 1));
                        // The TypeToken keeps the User type argument, so getData returns a User
                        // rather than a generic map.
                        TBModel<User> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<User>>() {
                        }.getType());
                        Log.d("LoginActivity", "result      " + tbModel.getData());
                        // The server message is shown whatever the code, so failure messages also
                        // reach the user here.
                        ToastUtils.showShort(RegisterActivity.this, tbModel.getMsg());
                        //如果请求成功，保存登录状态并返回
                        if ("0".equals(tbModel.getCode())) {
                            User user = tbModel.getData();
                            MyApplication.getInstance().setIsLogin(true);
                            MyApplication.getInstance().setUser(user);
                            MyApplication.getInstance().setToken(user.getToken());
                            // 260 is the result code handed back to whichever activity started
                            // this one for a result.
                            setResult(260);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Network failures are logged and reported with a toast; the screen stays as
                    // it was.
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        Log.e(TAG, "register failed", arg0);
                        ToastUtils.showShort(RegisterActivity.this, "网络出错，请重试");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // This is read when Volley builds the request body, so it sends the fields' text
                // at that moment rather than at the time register() was called.
                Map<String, String> map = new HashMap<String, String>();
                //登录请求的参数，即Key-Value
                map.put("phone", etPhone.getText().toString());
                map.put("type", "1");
                map.put("verifyCode", etVerify.getText().toString());
                // Falls back to an empty cid when none is stored in preferences.
                map.put("cid", PreferencesUtils.getString(RegisterActivity.this, "cid", ""));
                return map;
            }
        };
        // Adding to the queue only schedules the request; Volley delivers the listener callbacks
        // later on the main thread.
        MyApplication.getQueue().add(loginRequest);
    }

    private void getVerifyCode() {
        // The map is final because the anonymous request returns it from getParams. It is filled
        // once, so edits to the phone field after this call are not sent.
        final Map<String, String> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // Only this log line uses the query-style URL; the request itself sends the map through
        // getParams.
        Log.d(TAG, ApplicationParams.GET_VERIFY_CODE + HttpUtils.setGetUrl(map));
        //POSt请求一定要重写getParams方法。
        StringRequest loginRequest = new StringRequest(
                Request.Method.POST, ApplicationParams.GET_VERIFY_CODE,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Parsed as a raw TBModel, so only code and msg are used here and the data
                        // part is ignored.
                        TBModel tbModel = new Gson().fromJson(response, TBModel.class);
                        ToastUtils.showShort(RegisterActivity.this, tbModel.getMsg());
                        //如果请求成功，开始倒计时
                        if ("0".equals(tbModel.getCode())) {
                            Log.d(TAG, tbModel.getMsg());
                            // The countdown starts only on success, so a failed request leaves it
                            // idle.
                            countDownHelper.start();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        Log.e(TAG, "get verify code failed", arg0);
                        ToastUtils.showShort(RegisterActivity.this, "网络出错，请重试");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };

        // 设置Tag标签
        loginRequest.setTag(TAG);
        //将该请求加入全局队列中
        MyApplication.getQueue().add(loginRequest);
    }
}
