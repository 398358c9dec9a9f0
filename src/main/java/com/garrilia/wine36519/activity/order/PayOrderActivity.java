/*
 * Cashier screen for an already placed order, started with the amount and order info as Intent
 * extras. It loads the user's balance and the order detail; a successful detail response starts a
 * countdown to the payment deadline, and when that ends the app returns to MainActivity. The user
 * picks one of three payment methods, and the pay button dispatches on that choice: Alipay through
 * a prepay request, WeChat Pay directly, or the wallet through a password dialog followed by a
 * server payment request. Requests are tagged with TAG and cancelled, with the countdown, in
 * onDestroy.
 */
package com.garrilia.wine36519.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.personal.ChangePayPasswordActivity;
import com.garrilia.wine36519.activity.personal.EWalletActivity;
import com.garrilia.wine36519.alipay.AliPayPayOrder;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.AliPrePay;
import com.garrilia.wine36519.bean.Order;
import com.garrilia.wine36519.bean.OrderInfo;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.helper.PayCountDownHelper;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.VerificationCodeInput;
import com.garrilia.wine36519.wxapi.WXPayOrder;

import java.util.HashMap;
import java.util.Map;

public class PayOrderActivity extends BaseActivity {

    /**
     * Used as the log tag and as the tag of every Volley request so onDestroy can cancel them
     * together.
     */
    private static final String TAG = "PayOrderActivity";
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.view_pay_title)
    View viewPayTitle;
    @BindView(R.id.view_count_down)
    View viewCountDown;
    @BindView(R.id.tv_count_down_title)
    TextView tvCountDownTitle;
    @BindView(R.id.tv_minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_minute2)
    TextView tvMinute2;
    @BindView(R.id.tv_second1)
    TextView tvSecond1;
    @BindView(R.id.tv_second2)
    TextView tvSecond2;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.cl_ali_pay)
    ConstraintLayout clAliPay;
    @BindView(R.id.view_ali_pay)
    View viewAliPay;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.view_wx)
    View viewWx;
    @BindView(R.id.cl_wx)
    ConstraintLayout clWx;
    @BindView(R.id.cb_wx)
    CheckBox cbWx;
    @BindView(R.id.cl_wallet)
    ConstraintLayout clWallet;
    @BindView(R.id.cb_wallet)
    CheckBox cbWallet;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    /**
     * Starts as "1", so tvToPayClick routes to Alipay even if the user never taps a method.
     */
    private String selectedPayMethod = "1"; // 0:微信；1:支付宝；  2：余额
    private OrderInfo orderInfo; // 已下单的订单的详情
    /**
     * Taken from the Intent (-1 when absent) and sent as text by string concatenation, e.g. 12.0
     * becomes "12.0".
     */
    private double price;
    /**
     * Stays null until the order detail succeeds, which is why onDestroy checks it.
     */
    private PayCountDownHelper payCountDownHelper;
    @BindView(R.id.tv_red_bag_remain)
    TextView tvRedBagRemain;
    /**
     * Kept in a field so the anonymous button callback can dismiss the dialog it belongs to.
     */
    private Dialog confirmDialog;
    private Dialog inputVerifyDialog;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.cashier));
        price = getIntent().getDoubleExtra("total_amount",-1);
        // The caller must supply this extra; getOrderDetailFromServer dereferences it right away.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("selected_order_info");

        // The balance and order-detail requests run independently, and either response may arrive
        // first.
        getUserInfoFromServer();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        getOrderDetailFromServer();
    }

    /**
     * Fetches the order by id and, on code "0", starts a countdown whose length ViewUtils derives
     * from the order's payment deadline, shown across four digit views. Any other code or an error
     * leaves no countdown running.
     */
    private void getOrderDetailFromServer() {
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_ORDER_DETAIL + orderInfo.getOrderId()
                ,new MyResponseListener<TBModel<Order>>(this){

            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, "response       " + response);
                TBModel<Order> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Order>>() {
                }.getType());
                if("0".equals(tbModel.getCode())){
                    Order order = tbModel.getData();
                    payCountDownHelper = new PayCountDownHelper(PayOrderActivity.this, ViewUtils.getCountDownMax(order.getPaymentDeadline()),tvMinute1, tvMinute2, tvSecond1,tvSecond2,1);
                    payCountDownHelper.start();
                    payCountDownHelper.setOnFinishListener(new PayCountDownHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                            Intent intent = new Intent(PayOrderActivity.this, MainActivity.class);
                            // With CLEAR_TOP, when MainActivity is already in the back stack, the
                            // activities above it, this one included, are finished.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("show_fragment_position",3);
                            startActivity(intent);
                        }
                    });
                }
            }
             },new MyErrorResponseListener(this,TAG){
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
        }

    /**
     * Fetches the current user and shows the balance, formatted by ViewUtils.setDoubleValue with a
     * currency prefix; failures leave the label unchanged.
     */
    private void getUserInfoFromServer() {

        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_USER
                ,new MyResponseListener<TBModel<User>>(this,TAG){

            @Override
            public void onMyResponse(String response) {
                TBModel<User> stringTBModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<User>>() {
                }.getType());
                if("0".equals(stringTBModel.getCode())){
                   tvRedBagRemain.setText("余额：¥" + ViewUtils.setDoubleValue(stringTBModel.getData().getBalance()));
                }
            }
        },new MyErrorResponseListener(this,TAG){
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
            }
        );
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Each method handler fires for a tap on either the row or its check box, and checks its own
     * box while unchecking the other two, so one box is checked after any tap.
     */
    @OnClick({R.id.cb_ali_pay, R.id.cl_ali_pay})
    void clAliPayClick() {
        selectedPayMethod = "1";
        cbAliPay.setChecked(true);
        cbWx.setChecked(false);
        cbWallet.setChecked(false);
    }

    @OnClick({R.id.cb_wx, R.id.cl_wx})
    void clWxClick() {
        selectedPayMethod = "0";
        cbAliPay.setChecked(false);
        cbWx.setChecked(true);
        cbWallet.setChecked(false);
    }

    @OnClick({R.id.cb_wallet, R.id.cl_wallet})
    void clWalletClick() {
        selectedPayMethod = "2";
        cbAliPay.setChecked(false);
        cbWx.setChecked(false);
        cbWallet.setChecked(true);
    }

    @OnClick(R.id.tv_to_pay)
    void tvToPayClick() {
        // The order id goes into preferences under "order_id" before dispatch, whichever method is
        // chosen.
        PreferencesUtils.putInt(this, "order_id", orderInfo.getOrderId());
        if ("1".equals(selectedPayMethod)) {
            payByAliPay();
        } else if ("0".equals(selectedPayMethod)) {
            payByWx();
        } else if ("2".equals(selectedPayMethod)){
            payByWallet();
        }
    }

    /**
     * Posts the form fields body, orderNumber and totalAmount to the prepay endpoint. On code "0"
     * it passes the returned order string to AliPayPayOrder with PaySuccessActivity as the target
     * screen; other codes and errors show nothing further here.
     */
    private void payByAliPay() {
        Map<String ,String> map = new HashMap<>();
        map.put("body","订单");
        map.put("orderNumber",orderInfo.getOrderNumber());
        map.put("totalAmount",price +"");
        MyStringRequest aliPrepayRequest = new MyStringRequest(Request.Method.POST,ApplicationParams.ALI_PRE_PAY
                , new MyResponseListener<TBModel<AliPrePay>>(this,TAG) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, response);
                TBModel<AliPrePay> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<AliPrePay>>() {
                }.getType());
                if("0".equals(tbModel.getCode())){
                    AliPrePay data = tbModel.getData();
                    AliPayPayOrder aliPayPayOrder = new AliPayPayOrder();
                    aliPayPayOrder.pay(PayOrderActivity.this,PaySuccessActivity.class,data.getOrderString());
                }
            }
        }
                , new MyErrorResponseListener(this,TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        aliPrepayRequest.setTag(TAG);
        MyApplication.getQueue().add(aliPrepayRequest);
    }

    private void payByWx() {
        WXPayOrder wxPayOrder = new WXPayOrder();
        wxPayOrder.pay("订单",PayOrderActivity.this,orderInfo.getOrderNumber(),price+"","");
    }

    /**
     * Checks the pay-password flag on the user cached in MyApplication, not the balance fetched on
     * this screen. If no password is set, a dialog offers ChangePayPasswordActivity; otherwise the
     * password dialog opens.
     */
    private void payByWallet() {
        if(!MyApplication.getInstance().getUser_2().isPayPswSetUp()){ // 支付密码未设置
            confirmDialog = new DialogUtils() {
                @Override
                public void onSureClick() {
                    startActivity(new Intent(PayOrderActivity.this,ChangePayPasswordActivity.class));
                    confirmDialog.dismiss();
                }
            }.showDialog(this,"您暂未设置支付密码");
        }else{
            showInputPasswordDialog();
        }
    }

    /**
     * Builds the password-entry dialog at 80% of the screen width, e.g. 1080 px becomes 864 px,
     * and brings up the soft keyboard when it is shown.
     */
    private void showInputPasswordDialog() {
        inputVerifyDialog = new Dialog(this, R.style.MyChoiceDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
        VerificationCodeInput vci = inflate.findViewById(R.id.vci);
        vci.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {// 输完密码后直接提交支付
                // Submission starts as soon as the last digit is entered; the dialog closes and
                // the keyboard hides without waiting for the response.
                payByCard(code);
                inputVerifyDialog.dismiss();
                imm.hideSoftInputFromWindow(vci.getWindowToken(),0);
            }
        });
        inputVerifyDialog.setContentView(inflate);
        inputVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Log.d(TAG, "show input keyboard");
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        Window window = inputVerifyDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams.width = (int) (0.8 * displayMetrics.widthPixels);
        window.setAttributes(layoutParams);
        inputVerifyDialog.show();
    }

    /**
     * Posts the wallet payment with the entered password and routes on the result code. "0" and
     * "10001" open PaySuccessActivity with a pay_result extra; "10002" shows the same no-password
     * dialog as payByWallet; "10005" shows a dialog leading to EWalletActivity; "10003" and
     * "10004" get no extra action. The server message is toasted in every case.
     */
    private void payByCard(String code) {
        Map<String ,String> map = new HashMap<>();
        map.put("body","订单");
        map.put("orderNumber",orderInfo.getOrderNumber());
        map.put("totalAmount",price +"");
        map.put("payPassword",code);
        MyStringRequest cardPayRequest = new MyStringRequest(Request.Method.POST,ApplicationParams.MEMBER_PAY,
                new MyResponseListener<TBModel<String>>(PayOrderActivity.this,TAG) {
            @Override
            public void onMyResponse(String response) {
                // Parsed as a raw TBModel because only the code and message are read.
                TBModel tbModel = MyApplication.getGson().fromJson(response,TBModel.class);
                if("0".equals(tbModel.getCode())){
                    Intent intent = new Intent(PayOrderActivity.this, PaySuccessActivity.class);
                    intent.putExtra("pay_result","pay_success");
                    startActivity(intent);
                }else if("10001".equals(tbModel.getCode())){ // 支付失败
                    Intent intent = new Intent(PayOrderActivity.this, PaySuccessActivity.class);
                    intent.putExtra("pay_result","pay_fail");
                    startActivity(intent);
                }else if("10002".equals(tbModel.getCode())){
                    confirmDialog = new DialogUtils() {
                        @Override
                        public void onSureClick() {
                            startActivity(new Intent(PayOrderActivity.this,ChangePayPasswordActivity.class));
                            confirmDialog.dismiss();
                        }
                    }.showDialog(PayOrderActivity.this,"您暂未设置支付密码");
                }else if("10003".equals(tbModel.getCode())||"10004".equals(tbModel.getCode())){
                }else if("10005".equals(tbModel.getCode())){
                    new DialogUtils() {
                        @Override
                        public void onSureClick() {
                            startActivity(new Intent(PayOrderActivity.this, EWalletActivity.class));
                        }
                    }.showDialog(PayOrderActivity.this,"您的账户余额不足！");
                }
                // Runs after every branch, success included, so the server's message always shows.
                ToastUtils.showShort(PayOrderActivity.this,tbModel.getMsg());
            }
        },new MyErrorResponseListener(PayOrderActivity.this,TAG){
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        cardPayRequest.setTag(TAG);
        MyApplication.getQueue().add(cardPayRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "ON DESTROY");
        // Pending requests are cancelled so their callbacks don't reach this destroyed screen.
        MyApplication.getQueue().cancelAll(TAG);
        // The countdown exists only if the order detail succeeded, so it is cancelled only when it
        // was started.
        if (payCountDownHelper != null) {
            payCountDownHelper.cancel();
        }
    }
}
