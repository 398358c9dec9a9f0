/*
 * Resets a forgotten password through a verify code sent to the user's phone. Tapping the code
 * button checks the phone field and posts it to the verify-code endpoint; a response code of "0"
 * starts the button's countdown. Tapping finish checks both password fields, then sends a PUT with
 * the new password, phone and code, and closes the screen on success. Both requests carry the
 * class tag, so onDestroy can cancel any still pending.
 */
package com.garrilia.wine36519.activity.login;

import android.os.Bundle;
import android.util.Log;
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
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.utils.CountDownButtonHelper;
import com.garrilia.wine36519.utils.EditTextUtils;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
  private static final String TAG = "ForgetPasswordActivity";
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_verify)
  EditText etVerify;
  @BindView(R.id.tv_get_verify)
  TextView tvGetVerify;
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.et_confirm_password)
  EditText etConfirmPassword;
  @BindView(R.id.tv_finish)
  TextView tvFinish;
  /**
   * Drives the countdown on the get-code button; it is built in onCreate after binding because it
   * needs the bound button.
   */
  private CountDownButtonHelper countDownHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forget_password, true, true);
    // Must follow setContentView so the bound fields exist before the helper below uses the
    // button.
    ButterKnife.bind(this);

    setTitle(getResources().getString(R.string.reset_password));
    countDownHelper = new CountDownButtonHelper(tvGetVerify, 1);

  }

  @OnClick(R.id.tv_get_verify)
  void tvGetVerifyClick() {
    // The phone check decides whether a request is sent at all; if it fails, nothing is posted.
    if (EditTextUtils.isMobile(etPhone)) {
      getVerifyCode();
    }
  }

  @OnClick(R.id.tv_finish)
  void tvFinishClick() {
    // Both raw strings are read up front because the equality test below needs them.
    String password = etPassword.getText().toString();
    String confirmPassword = etConfirmPassword.getText().toString();
    // Both fields must pass the password check and be equal; if any condition fails, the else
    // branch shows its toast.
    if (EditTextUtils.isPassword(etPassword) && EditTextUtils.isPassword(etConfirmPassword) &&
            password.equals(confirmPassword)) {
      changePassword(password);
    } else {
      ToastUtils.showShort(this, "两次密码输入不一致");
    }
  }

  /**
   * Phone and verify code are read at send time, so they reflect the fields as they stand when
   * finish is tapped.
   */
  private void changePassword(String password) {
    Map<String, String> params = new HashMap<>();
    params.put("newPassword", password);
    params.put("phone", etPhone.getText().toString());
    params.put("verifyCode", etVerify.getText().toString());
    StringRequest verifyCodeRequest = new StringRequest(Request.Method.PUT,
            ApplicationParams.UPDATE_PASSWORD,
            new Response.Listener<String>() {
              @Override
              public void onResponse(String s) {
                Log.d(TAG, s);
                TBModel tbModel = MyApplication.getGson().fromJson(s, TBModel.class);
                // Only a code of "0" counts as success; on any other code nothing is shown and the
                // screen stays open.
                if ("0".equals(tbModel.getCode())) {
                  finish();
                  ToastUtils.showShort(ForgetPasswordActivity.this, tbModel.getMsg());
                }
              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "update password failed", volleyError);
                ToastUtils.showShort(ForgetPasswordActivity.this, "网络出错，请重试");
              }
            }) {
      @Override
      protected Map<String, String> getParams() {
        // Volley calls this when building the request body and form-encodes the map captured
        // above.
        return params;
      }
    };
    verifyCodeRequest.setTag(TAG);
    MyApplication.getQueue().add(verifyCodeRequest);
  }

  private void getVerifyCode() {
    Map<String, String> params = new HashMap<>();
    params.put("phone", etPhone.getText().toString());
    // The URL with the phone appended as a query string is built for this log line only; the
    // request itself sends the phone in the POST body.
    Log.d("RegisterActivity", ApplicationParams.GET_VERIFY_CODE + HttpUtils.setGetUrl(params));
    StringRequest verifyCodeRequest = new StringRequest(Request.Method.POST,
            ApplicationParams.GET_VERIFY_CODE,
            new Response.Listener<String>() {
              @Override
              public void onResponse(String s) {
                // A fresh Gson parses this response, while changePassword uses the application's
                // shared instance; both map into TBModel.
                TBModel tbModel = new Gson().fromJson(s, TBModel.class);
                // The server message is shown for every response, success or not.
                ToastUtils.showShort(ForgetPasswordActivity.this, tbModel.getMsg());
                if ("0".equals(tbModel.getCode())) {
                  // The countdown starts only after the server reports "0", so a rejected request
                  // leaves the button usable.
                  countDownHelper.start();
                  Log.d("RegisterActivity", tbModel.getMsg());
                }
              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "get verify code failed", volleyError);
                ToastUtils.showShort(ForgetPasswordActivity.this, "网络出错，请重试");
              }
            }) {
      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        return params;
      }
    };
    verifyCodeRequest.setTag(TAG);
    MyApplication.getQueue().add(verifyCodeRequest);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels every queued request with this class tag, so no response is delivered to the
    // destroyed activity.
    MyApplication.getQueue().cancelAll(TAG);
  }
}
