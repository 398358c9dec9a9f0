/*
 * Lets the signed-in user change the payment password. The phone field is filled from the user
 * held by MyApplication. Tapping the code button sends that phone to the verify-code endpoint, and
 * the countdown starts only on a "0" reply. Submit sends the phone, the typed code and the new
 * password as a PUT. Both requests go through the shared Volley queue tagged with TAG, and their
 * listeners parse TBModel replies in which code "0" means success; after a successful change the
 * cached user is marked as having a payment password and the screen closes.
 */
package com.garrilia.wine36519.activity.personal;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.CountDownButtonHelper;
import com.garrilia.wine36519.utils.EditTextUtils;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePayPasswordActivity extends BaseActivity {
    private static final String TAG = "ChangePayPassword";

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_verify)
    EditText etVerify;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    /**
     * Built in onCreate around the get-code view; it is started only in the success branch of the
     * verify-code reply.
     */
    private CountDownButtonHelper countDownHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_password, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.change_pay_password));

        // Concatenating with "" turns a null user into the text "null", so the log cannot throw;
        // the next line still needs getUser_2 to return a non-null user.
        Log.d(TAG, MyApplication.getInstance().getUser_2() + "");
        etPhone.setText(MyApplication.getInstance().getUser_2().getPhone());

        // The helper wraps tvGetVerify but does not run yet; getVerifyCode starts it once the
        // server accepts the request.
        countDownHelper = new CountDownButtonHelper(tvGetVerify,
                1);




    }

    @OnClick(R.id.tv_get_verify)
    void tvGetVerifyClick() {
        // A code is requested only when EditTextUtils.isMobile accepts the phone text; otherwise
        // nothing is sent.
        if (EditTextUtils.isMobile(etPhone)) {
            getVerifyCode();
        }

    }

    @OnClick(R.id.tv_submit)
    void tvSubmitClick() {
        Log.d(TAG, "tv_submit click");
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        // Both fields must pass isPassword and match exactly (String.equals, case-sensitive)
        // before a request goes out; if any of the three checks fails, the same mismatch toast is
        // shown.
        if (EditTextUtils.isPassword(etPassword) && EditTextUtils.isPassword(etConfirmPassword) &&
                password.equals(confirmPassword)) {
            changePassword(password);
        } else {
            ToastUtils.showShort(this, "两次密码输入不一致");
        }
    }

    /**
     * The new password, phone and typed code are sent as form parameters through getParams; the
     * map is final so the anonymous request subclass can return it.
     */
    private void changePassword(final String password) {

        Log.d(TAG, "changePassword");
        final Map<String, String> map = new HashMap<>();
        map.put("payPassword", password);
        map.put("phone", etPhone.getText().toString());
        map.put("verifyCode", etVerify.getText().toString());
        MyStringRequest request = new MyStringRequest(Request.Method.PUT,
                ApplicationParams.UPDATE_PAY_PASSWORD, new MyResponseListener<TBModel<String>>(this) {


            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, " response   " + response);
                Log.d(TAG, response);
                // Parsed against the raw TBModel class, so only code and message are read;
                // "0".equals keeps a missing code from throwing and treats it as failure.
                TBModel<String> data = MyApplication.getGson().fromJson(response, TBModel.class);
                if ("0".equals(data.getCode())) {

                    // The cached user is updated and stored back so other screens see that a
                    // payment password is set; finish() only schedules closing, so the toast after
                    // it still has a live context.
                    User user = MyApplication.getInstance().getUser_2();
                    user.setPayPswSetUp(true);
                    MyApplication.getInstance().setUser(user);
                    finish();
                    ToastUtils.showShort(ChangePayPasswordActivity.this, "支付密码修改成功");
                } else {
                    ToastUtils.showShort(ChangePayPasswordActivity.this, data.getMsg());
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            // Nothing beyond what MyErrorResponseListener does is added here on a network error.
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
        };
        // The tag lets this screen's requests be cancelled as a group through the queue's
        // cancelAll.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void getVerifyCode() {
        final Map<String, String> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        // Builds the phone into a query string for the log only; the request itself is a POST
        // carrying the phone as a form parameter.
        Log.d(TAG, ApplicationParams.GET_VERIFY_CODE + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(Request.Method.POST,
                ApplicationParams.GET_VERIFY_CODE, new MyResponseListener<TBModel<String>>(this) {


            @Override
            public void onMyResponse(String response) {
                // The server message is toasted whatever the code, so rejections reach the user
                // too; only code "0" starts the countdown.
                TBModel<String> data = new Gson().fromJson(response, TBModel.class);
                ToastUtils.showShort(ChangePayPasswordActivity.this, data.getMsg());
                if ("0".equals(data.getCode())) {

                    countDownHelper.start();
                    Log.d(TAG, data.getMsg());
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);

    }
}
