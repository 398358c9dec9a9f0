/*
 * Logs a user in by phone plus either a password or an SMS verify code, switching between the two
 * modes on one shared input field. The mode starts as verify code. Toggling it changes the field's
 * hint and input type, swaps which helper links show, and sets the title bar's extra text to
 * register only in password mode. Login requires the protocol checkbox, then posts phone, mode and
 * the field's text. Success stores the user and token in the application and finishes, handing the
 * requested fragment id back to the caller when one was given.
 */
package com.garrilia.wine36519.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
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
import com.garrilia.wine36519.utils.EditTextUtils;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements BaseActivity.OtherClick {
  private static final String TAG = "LoginActivity";
  /**
   * These values are sent as the "type" parameter as their decimal strings, "0" or "1".
   */
  private static final int LOGIN_BY_PASSWORD = 0;
  private static final int LOGIN_BY_VERIFY_CODE = 1;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.tv_login)
  TextView tvLogin;
  @BindView(R.id.tv_forget_password)
  TextView tvForgetPassword;
  @BindView(R.id.tv_get_verify)
  TextView tvGetVerify;
  @BindView(R.id.cb_protocol)
  CheckBox cbProtocol;
  @BindView(R.id.tv_change_login_way)
  TextView tvChangeLoginWay;

  /**
   * Read from the launching intent; defaults to true, in which case a toast says login is needed.
   */
  private boolean isShowToast;
  private int loginWay = LOGIN_BY_VERIFY_CODE;
  /**
   * Mirrors the protocol checkbox but is updated only by its click handler, so it starts false.
   */
  private boolean isCanLogin = false;
  /**
   * -1 when the caller passed no fragment id; any other value is handed back in the result on a
   * successful login.
   */
  private int selectedFragmentId;
  private CountDownButtonHelper countDownHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passes this activity as the OtherClick handler implemented below.
    setContentView(R.layout.activity_login, true, true, this);
    ButterKnife.bind(this);

    setTitle(getResources().getString(R.string.login_app));

    isShowToast = getIntent().getBooleanExtra("is_show_toast", true);
    selectedFragmentId = getIntent().getIntExtra("selected_fragment_id", -1);
    Log.d(TAG, "selectedFragmentId      " + selectedFragmentId);
    if (isShowToast) {
      ToastUtils.showShort(this, "需要登录才能正常使用此功能");
    }

    // Built after binding, since it needs the bound get-code button.
    countDownHelper = new CountDownButtonHelper(tvGetVerify, 1);
  }

  @OnClick(R.id.tv_change_login_way)
  void tvChangeLoginWayClick() {
    // Example: starting in verify-code mode, the first tap switches to password mode, showing the
    // forgot-password link and hiding the get-code button; the next tap switches back, and the
    // shared field takes numeric input for the code.
    if (LOGIN_BY_VERIFY_CODE == loginWay) {
      loginWay = LOGIN_BY_PASSWORD;
      tvChangeLoginWay.setText(getResources().getString(R.string.login_by_verify));
      tvForgetPassword.setVisibility(View.VISIBLE);
      etPassword.setHint(getResources().getString(R.string.please_input_password));
      etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      tvGetVerify.setVisibility(View.GONE);
      // Only password mode shows the register text; verify-code mode blanks it, and otherClick
      // ignores taps then.
      setOtherText(getResources().getString(R.string.register));
    } else {
      loginWay = LOGIN_BY_VERIFY_CODE;
      tvChangeLoginWay.setText(getResources().getString(R.string.login_by_password));
      tvForgetPassword.setVisibility(View.GONE);
      etPassword.setHint(getResources().getString(R.string.please_input_verify));
      etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
      tvGetVerify.setVisibility(View.VISIBLE);
      setOtherText("");
    }
  }

  @OnClick(R.id.tv_get_verify)
  void tvGetVerifyClick() {
    if (EditTextUtils.isMobile(etPhone)) {
      getVerifyCode();
    }
  }

  @OnClick(R.id.cb_protocol)
  void cbProtocolClick() {
    // The login button's background follows the checkbox, so its look shows whether login is
    // allowed.
    isCanLogin = cbProtocol.isChecked();
    if (isCanLogin) {
      tvLogin.setBackgroundResource(R.drawable.bg_base_round_50);
    } else {
      tvLogin.setBackgroundResource(R.drawable.bg_b0_round_50);
    }
  }

  @OnClick(R.id.tv_protocol)
  void tvProtocolClick() {
    startActivity(new Intent(this, ProtocolActivity.class));
  }

  @OnClick(R.id.tv_login)
  void tvLoginClick() {
    // Without protocol agreement only a toast shows; otherwise the same field check is applied
    // whether the field holds a password or a verify code.
    if (!isCanLogin) {
      ToastUtils.showShort(this, "请先同意用户协议");
    } else if (EditTextUtils.isMobile(etPhone) && EditTextUtils.isPassword(etPassword)) {
      login();
    }
  }

  @OnClick(R.id.tv_forget_password)
  void tvForgetPasswordClick() {
    startActivity(new Intent(this, ForgetPasswordActivity.class));
  }

  @Override
  public void otherClick() {
    if (loginWay == LOGIN_BY_PASSWORD) {
      // Request code 457 is matched in onActivityResult; if registration returns result code 260,
      // this screen finishes too.
      startActivityForResult(new Intent(this, RegisterActivity.class), 457);
    }
  }

  @Override
  public void back() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both the request code and the result code must match; any other result leaves the login
    // screen open.
    if (resultCode == 260 && requestCode == 457) {
      finish();
    }
  }

  private void login() {
    StringRequest loginRequest = new StringRequest(Request.Method.POST,
            ApplicationParams.LOGIN,
            new MyResponseListener<User>(this) {
              @Override
              public void onMyResponse(String s) {
                // The TypeToken keeps the User type argument, so getData returns a User rather
                // than an untyped map.
                TBModel<User> tbModel = MyApplication.getGson().fromJson(s, new TypeToken<TBModel<User>>() {
                }.getType());
                // The response carries the login token, so only the result code is logged
                Log.d(TAG, "result      " + tbModel.getCode());
                ToastUtils.showShort(LoginActivity.this, tbModel.getMsg());
                if ("0".equals(tbModel.getCode())) {
                  User user = tbModel.getData();
                  // Application-wide login state, user and token are set before finishing, so they
                  // are in place once this screen closes.
                  MyApplication.getInstance().setIsLogin(true);
                  MyApplication.getInstance().setUser(user);
                  MyApplication.getInstance().setToken(user.getToken());
                  // Example: launched with selected_fragment_id 2, a successful login returns
                  // RESULT_OK with 2 in the intent; launched without it, no result is set.
                  if (-1 != selectedFragmentId) {
                    Intent intent = getIntent();
                    intent.putExtra("selected_fragment_id", selectedFragmentId);
                    setResult(Activity.RESULT_OK, intent);
                  }
                  finish();
                }
              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "login error", volleyError);
                ToastUtils.showShort(LoginActivity.this, "网络出错，请重试");
              }
            }) {
      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        // Built at send time from the current fields; the shared field's text goes under both
        // verifyCode and password, "type" carries the mode, and "cid" comes from preferences,
        // empty if never stored.
        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhone.getText().toString());
        params.put("type", loginWay + "");
        params.put("verifyCode", etPassword.getText().toString());
        params.put("password", etPassword.getText().toString());
        params.put("cid", PreferencesUtils.getString(LoginActivity.this, "cid", ""));
        return params;
      }
    };
    loginRequest.setTag(TAG);
    MyApplication.getQueue().add(loginRequest);
  }

  private void getVerifyCode() {
    Map<String, String> params = new HashMap<>();
    params.put("phone", etPhone.getText().toString());
    Log.d("RegisterActivity", ApplicationParams.GET_VERIFY_CODE + HttpUtils.setGetUrl(params));
    StringRequest verifyCodeRequest = new StringRequest(Request.Method.POST,
            ApplicationParams.GET_VERIFY_CODE,
            new Response.Listener<String>() {
              @Override
              public void onResponse(String s) {
                TBModel tbModel = new Gson().fromJson(s, TBModel.class);
                ToastUtils.showShort(LoginActivity.this, tbModel.getMsg());
                if ("0".equals(tbModel.getCode())) {
                  // The countdown starts only on code "0", leaving the button usable after a
                  // rejected request.
                  countDownHelper.start();
                  Log.d("RegisterActivity", tbModel.getMsg());
                }
              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "verify code error", volleyError);
                ToastUtils.showShort(LoginActivity.this, "网络出错，请重试");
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
    // Cancelling by tag stops delivery of pending login or code responses once the activity is
    // gone.
    MyApplication.getQueue().cancelAll(TAG);
  }
}
