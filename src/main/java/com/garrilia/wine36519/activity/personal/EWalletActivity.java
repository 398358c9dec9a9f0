/*
 * Shows the wallet balance and a three-column grid of recharge entries, and runs a recharge
 * through a chain of requests. A tap on tv_sure first checks the cached user's pay-password flag.
 * Without a password, a six-digit password dialog opens and the password is saved with a PUT. With
 * a password and a non-empty amount, a payment-method dialog opens, and the chosen code goes into
 * selectedPayMethod. createOrder posts that code with the typed amount, and the returned order is
 * paid through an Alipay pre-pay request or handed straight to WXPayOrder. Every request is tagged
 * with TAG so onDestroy can cancel those still queued, and onResume reloads the list and balance.
 */
package com.garrilia.wine36519.activity.personal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.RechargeAdapter;
import com.garrilia.wine36519.alipay.AliPayPayOrder;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.AliPrePay;
import com.garrilia.wine36519.bean.EWallet;
import com.garrilia.wine36519.bean.OrderInfo;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.dialog.SelectPayMethodDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.VerificationCodeInput;
import com.garrilia.wine36519.wxapi.WXPayOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包界面
 */
public class EWalletActivity extends BaseActivity implements BaseActivity.OtherClick{
    /**
     * TAG is the Volley request tag, the log tag and an argument to RechargeAdapter, so changing
     * it also changes what onDestroy cancels.
     */
    private static final String TAG = "EWalletActivity";
    @BindView(R.id.rcv_recharge)
    RecyclerView rcvRecharge;
    /**
     * Handed to the adapter at construction; getEWalletFromServer later replaces this reference
     * and passes the new list to the adapter through setList.
     */
    private List<EWallet>list = new ArrayList<>();
    private RechargeAdapter adapter ;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Kept as a field so the click listener created in showPayDialog can dismiss the same dialog
     * it belongs to.
     */
    private SelectPayMethodDialog.Builder builder;
    /**
     * Set by showPayDialog just before createOrder runs, with "1" for Alipay and "0" for WeChat;
     * both createOrder and its response handler read it.
     */
    private String selectedPayMethod;
    private InputMethodManager imm;
    @BindView(R.id.et_recharge)
    EditText etRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewallet,true,true,this);
        // Binding must come after setContentView so ButterKnife finds the views in the inflated
        // layout; the bound fields are null before this call.
        ButterKnife.bind(this);

        setTitle(getResources().getString(R.string.e_wallet));
        // The lock icon is the title-bar "other" action, handled by otherClick, which opens the
        // pay-password change screen.
        setOtherImg(R.mipmap.ic_lock);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = new RechargeAdapter(this,list,TAG);
        // Three recharge entries per row.
        rcvRecharge.setLayoutManager(new GridLayoutManager(this,3));
        rcvRecharge.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the balance and recharge list are reloaded after
        // returning from another screen, and the amount field is cleared.
        getEWalletFromServer();
        getUserInfoFromServer();
        etRecharge.setText("");
    }

    @OnClick(R.id.tv_sure)
    void tvSureClick(){
        // Reads the flag from the cached user; setPayPassword sets it to true after a successful
        // save, so later taps skip the password dialog.
        boolean isPayPswSetUp = MyApplication.getInstance().getUser_2().isPayPswSetUp();
        if (isPayPswSetUp){
            String s = etRecharge.getText().toString();

            // Only emptiness is checked here; the text is sent as it stands, as customAmount and
            // later as totalAmount.
            if (TextUtils.isEmpty(s)){
                ToastUtils.showShort(this,"请输入金额");
            }else {
                showPayDialog();
            }
        }else {
            showSetPasswordDialog();
        }
    }

    /**
     *创建订单
     */
    private void createOrder() {
        // Posts the method code and amount as form parameters through getParams; on code "0" the
        // returned OrderInfo goes to the payment path that matches selectedPayMethod.
        final String URL = ApplicationParams.CREATE_WALLET_RECHARGE;
        final Map<String,String> map = new HashMap<>();
        map.put("paymentMethodCode",selectedPayMethod);
        // Later steps read the amount from etRecharge again rather than from this map.
        map.put("customAmount",etRecharge.getText().toString());
        MyStringRequest request = new MyStringRequest(MyStringRequest.Method.POST, URL, new MyResponseListener<TBModel<OrderInfo>>(this){
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, "create order    "+response);
                TBModel<OrderInfo> orderInfoTBModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<OrderInfo>>() {
                }.getType());
                String code = orderInfoTBModel.getCode();
                // Only code "0" goes on to payment; any other code ends the flow without a message
                // from this handler.
                if ("0".equals(code)){
                    OrderInfo data = orderInfoTBModel.getData();
                    // Alipay needs a second server call to get an order string, while WeChat gets
                    // the order number and amount directly.
                    if ("1".equals(selectedPayMethod)){
                        //支付宝
                        payByAliPay(data);
                    }else{
                        //微信
                        new WXPayOrder().pay("会员充值",EWalletActivity.this,data.getOrderNumber(),etRecharge.getText().toString(),"");
                    }
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }){
            // Volley calls getParams to build the form body of the POST, and the captured map is
            // returned as it is.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        // The tag lets onDestroy cancel this request with cancelAll(TAG).
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    public void otherClick() {
        startActivity(new Intent(this, ChangePayPasswordActivity.class));
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * Fetches the current user only to show the balance, which passes through
     * ViewUtils.setDoubleValue before it is set on tvBalance.
     */
    private void getUserInfoFromServer() {
        final String URL = ApplicationParams.GET_USER;
        MyStringRequest request = new MyStringRequest(MyStringRequest.Method.GET, URL, new MyResponseListener<TBModel<User>>(this,TAG) {
            @Override
            public void onMyResponse(String response) {
                TBModel<User> userTBModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<User>>() {
                }.getType());
                String code = userTBModel.getCode();
                if ("0".equals(code)) {
                    tvBalance.setText(ViewUtils.setDoubleValue(userTBModel.getData().getBalance()));
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Only the rows of the returned pagination model are used, and they replace whatever list the
     * adapter was showing.
     */
    private void getEWalletFromServer() {
        final String URL = ApplicationParams.GET_WALLET_LIST;
        MyStringRequest request = new MyStringRequest(MyStringRequest.Method.GET, URL, new MyResponseListener<TBPaginationModel<EWallet>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBPaginationModel<EWallet> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<EWallet>>() {
                }.getType());
                String code = tbModel.getCode();
                if ("0".equals(code)) {
                    list = tbModel.getData().getRows();
                    adapter.setList(list);
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops queued requests from delivering responses to handlers that touch
        // this finished activity's views.
        MyApplication.getQueue().cancelAll(TAG);
    }

    /////////////////////////////////////////////支付密码/////////////////////////////////////////////////////

    private Dialog inputVerifyDialog;
    /**
     * Holds the entry reported when the VerificationCodeInput completes; it is cleared after a
     * successful save.
     */
    private String cviStr;
    /**
     * Builds a dialog 80% of the screen wide; the completion listener captures the password, and
     * the next button saves it through setPayPassword.
     */
    private void showSetPasswordDialog() {
        inputVerifyDialog = new Dialog(this,R.style.MyChoiceDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_set_password, null);

        final VerificationCodeInput vci = inflate.findViewById(R.id.vci);

        // cviStr changes only when the input reports completion, so a partly filled input does not
        // update it.
        vci.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                cviStr = content;
            }
        });
        //弹窗下一步按钮的点击事件
        inflate.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cviStr)) {
                    setPayPassword(vci);
                } else {
                    ToastUtils.showShort(EWalletActivity.this, "请输入六位数字密码");
                }
            }
        });
        inputVerifyDialog.setContentView(inflate);

        inputVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Log.d(TAG, "show input keyboard");
                //show secondInputKeyBoard
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        WindowManager.LayoutParams attributes = inputVerifyDialog.getWindow().getAttributes();
        final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // On a 1080-pixel-wide screen this gives 1080 × 0.8 = 864 pixels; the int cast drops any
        // fraction.
        attributes.width = (int) (outMetrics.widthPixels * 0.8);
        inputVerifyDialog.getWindow().setAttributes(attributes);

        inputVerifyDialog.show();
    }

    /**
     * Sends cviStr and the cached user's phone in a PUT. On code "0" the cached user is marked as
     * having a pay password, the pay dialog may open, and then the keyboard is hidden and the
     * dialog dismissed.
     */
    private void setPayPassword(final VerificationCodeInput vci) {
        final String URL = ApplicationParams.UPDATE_PAY_PASSWORD;
        final Map<String, String> map = new HashMap<>();
        map.put("payPassword", cviStr);
        map.put("phone", MyApplication.getInstance().getUser_2().getPhone());
        // A plain Response.Listener is used here instead of MyResponseListener, so the raw
        // response is parsed in this handler.
        MyStringRequest request = new MyStringRequest(MyStringRequest.Method.PUT, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                String code = tbModel.getCode();
                if ("0".equals(code)) {
                    cviStr = "";
                    // The changed user is stored back so tvSureClick sees the flag without another
                    // server request.
                    User user = MyApplication.getInstance().getUser_2();
                    user.setPayPswSetUp(true);
                    MyApplication.getInstance().setUser(user);
                    // When an amount has been entered, the pay dialog opens right away so the
                    // recharge continues without a second tap on tv_sure.
                    if (!TextUtils.isEmpty(etRecharge.getText().toString())) {
                        showPayDialog();
                    }
                    // vci lies inside the dialog, so its window token names the window whose
                    // keyboard is hidden.
                    imm.hideSoftInputFromWindow(vci.getWindowToken(),0);
                    inputVerifyDialog.dismiss();
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    //////////////////////////////////////////////////更换支付////////////////////////////////////////////////////

    private void showPayDialog(){
        // A new builder is made on each call and kept in the field so the listener below can
        // dismiss it.
        builder = new SelectPayMethodDialog.Builder(this,false,false);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button1 maps to code "1" and button2 to code "0"; a tap on any other view only
                // dismisses the dialog.
                switch (v.getId()){
                    case R.id.button1://支付宝支付
                        selectedPayMethod = "1";
                        createOrder();
                        break;
                    case R.id.button2://微信支付
                        selectedPayMethod = "0";
                        createOrder();
                        break;
                }
                // Dismissal follows the switch, so the dialog closes whichever view was tapped.
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 支付宝支付
     * @param orderInfo
     */
    private void payByAliPay(OrderInfo orderInfo) {
        // Second step of an Alipay recharge: posts the order number and amount, then passes the
        // returned order string to AliPayPayOrder to start the payment.
        final String URl = ApplicationParams.ALI_PRE_PAY;
        final Map<String,String> map = new HashMap<>();
        map.put("body","会员充值");
        map.put("orderNumber",orderInfo.getOrderNumber());
        map.put("totalAmount",etRecharge.getText().toString());

        MyStringRequest request = new MyStringRequest(MyStringRequest.Method.POST, URl, new MyResponseListener<TBModel<AliPrePay>>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, response);
                TBModel<AliPrePay> aliPrePayTBModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<AliPrePay>>() {}.getType());
                if ("0".equals(aliPrePayTBModel.getCode())) {
                    AliPrePay data = aliPrePayTBModel.getData();
                    new AliPayPayOrder().pay(EWalletActivity.this,null,data.getOrderString());
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }
}
