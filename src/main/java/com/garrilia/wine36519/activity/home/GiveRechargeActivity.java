/*
 * Shows a grid of buy-and-give recharge options with the user's balance, then places an order for
 * a typed amount and hands it to a payment flow. onResume reloads the option list and the user
 * info and clears the amount each time the screen comes back. Tapping confirm opens a pay-method
 * dialog. The chosen button sets selectedPayMethod, which createOrder sends and which its response
 * reads again to choose between the Alipay prepay request and the WeChat payment. All requests
 * carry TAG so onDestroy can cancel any still pending.
 */
package com.garrilia.wine36519.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.garrilia.wine36519.activity.personal.ChangePayPasswordActivity;
import com.garrilia.wine36519.adapter.GiveRechargeAdapter;
import com.garrilia.wine36519.alipay.AliPayPayOrder;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.AliPrePay;
import com.garrilia.wine36519.bean.BuyGive;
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
import com.garrilia.wine36519.wxapi.WXPayOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 买赠红包
 */
public class GiveRechargeActivity extends BaseActivity implements BaseActivity.OtherClick {

    /**
     * Used for log lines and as the tag on every queued request, so onDestroy can cancel them
     * together.
     */
    private static final String TAG = "GiveRechargeActivity";
    @BindView(R.id.rcv_recharge)
    RecyclerView rcvRecharge;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_amount)
    EditText etAmount;
    /**
     * Starts empty and is given to the adapter at creation; getBuyGiveFromServer later points this
     * field at the server's rows and passes them on through adapter.setList.
     */
    private List<BuyGive> list = new ArrayList<>();
    private GiveRechargeAdapter adapter;
    /**
     * Pay method code set by the dialog: "1" for button1 (Alipay) and "0" for button2 (WeChat).
     * The order response handler reads the value current when the response arrives, not a copy
     * taken when the order was sent.
     */
    private String selectedPayMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity to BaseActivity as the OtherClick callback holder, which is how
        // otherClick and back below are reached.
        setContentView(R.layout.activity_give_recharge, true, true, this);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.give_recharge));
        setOtherImg(R.mipmap.ic_lock);
        adapter = new GiveRechargeAdapter(this, list);
        // Options are laid out three per row.
        rcvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
        rcvRecharge.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fetches run on every resume, so the list and balance are requested again after
        // returning from a payment or password screen.
        getBuyGiveFromServer();
        getUserInfoFromServer();
        // The amount is cleared on each resume, so a new order always starts from an empty box.
        etAmount.setText("");
    }

    /**
     * The amount is not read here; createOrder reads etAmount at the moment a pay button is
     * tapped.
     */
    @OnClick(R.id.tv_sure)
    void tvSureClick() {
        /* 选择支付方式并下单 */
        final SelectPayMethodDialog.Builder builder = new SelectPayMethodDialog.Builder(this, false, false);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // button1 maps to "1" and button2 to "0"; createOrder's response handler compares
                // against these same strings.
                switch (view.getId()) {
                    case R.id.button1:
                        ToastUtils.showShort(GiveRechargeActivity.this, "支付宝支付");
                        selectedPayMethod = "1";
                        break;
                    case R.id.button2:
                        ToastUtils.showShort(GiveRechargeActivity.this, "微信支付");
                        selectedPayMethod = "0";
                        break;
                }
                // The order request is only queued here, so the dialog is dismissed right away
                // without waiting for the server.
                createOrder();
                builder.dismiss();
            }
        });
        builder.show();

    }

    /**
     * OtherClick callback from BaseActivity; opens the screen for changing the payment password.
     */
    @Override
    public void otherClick() {
        startActivity(new Intent(this, ChangePayPasswordActivity.class));
    }

    /**
     * Back from the BaseActivity title bar simply closes this screen.
     */
    @Override
    public void back() {
        finish();
    }

    /* 用户信息 */
    private void getUserInfoFromServer() {
        // Shows the user's bgBalance, formatted by ViewUtils.setDoubleValue and prefixed with the
        // yuan sign. Any code other than "0" leaves the previous balance text as it was.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_USER, new MyResponseListener<TBModel<User>>(this, TAG) {
            @Override
            public void onMyResponse(String response) {
                TBModel<User> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<User>>() {
                }.getType());
                if ("0".equals(tbModel.getCode())) {
                    tvBalance.setText("¥" + ViewUtils.setDoubleValue(tbModel.getData().getBgBalance()));
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            // No extra handling is added for a failed request.
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /* 下单接口 */
    private void createOrder() {
        // Kept final so the anonymous request below can return it from getParams, which Volley
        // sends as the POST form body.
        final Map<String, String> params = new HashMap<>();
        params.put("customAmount", etAmount.getText().toString());
        params.put("paymentMethodCode", selectedPayMethod + "");
        MyStringRequest request = new MyStringRequest(Request.Method.POST, ApplicationParams.CREATE_BUY_GIVE_RECHARGE,
                new MyResponseListener<TBModel<OrderInfo>>(GiveRechargeActivity.this) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "response         " + response);
                        TBModel<OrderInfo> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<OrderInfo>>() {
                        }.getType());
                        if ("0".equals(tbModel.getCode())) {
                            OrderInfo data = tbModel.getData();
                            // "1" goes on to the Alipay prepay request; any other value, including
                            // "0", goes to WeChat.
                            if ("1".equals(selectedPayMethod)) {
                                payByAliPay(data);
                            } else {
                                // WeChat payment uses the server's order number together with the
                                // amount as currently typed in etAmount, not an amount returned by
                                // the server.
                                new WXPayOrder().pay("买赠红包", GiveRechargeActivity.this, data.getOrderNumber(), etAmount.getText().toString(), "");
                            }
                        }
                    }
                }, new MyErrorResponseListener(GiveRechargeActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {
            }
        }) {
            // Supplies the form fields built above as the body of this POST.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        request.setTag(TAG);
        MyApplication.getInstance().getQueue().add(request);
    }

    /* 支付宝支付 */
    private void payByAliPay(OrderInfo orderInfo) {
        // Second step for Alipay: asks the server for an order string for this order number and
        // the typed amount, then passes it to AliPayPayOrder. Nothing happens unless the code is
        // "0" and data is present.
        final Map<String, String> params = new HashMap<>();
        params.put("body", "买赠红包");
        params.put("orderNumber", orderInfo.getOrderNumber());
        params.put("totalAmount", etAmount.getText().toString());
        MyStringRequest request = new MyStringRequest(Request.Method.POST, ApplicationParams.ALI_PRE_PAY, new MyResponseListener<TBModel<AliPrePay>>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, response);
                TBModel<AliPrePay> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<AliPrePay>>() {
                }.getType());
                if ("0".equals(tbModel.getCode()) && tbModel.getData() != null) {
                    AliPrePay aliPrePay = tbModel.getData();
                    new AliPayPayOrder().pay(GiveRechargeActivity.this, null, aliPrePay.getOrderString());
                }
            }
        }, new MyErrorResponseListener(GiveRechargeActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /* 获取买赠红包列表 */
    private void getBuyGiveFromServer() {
        // For code "0", the field list is replaced by the server's rows and the adapter is
        // switched to them, so the list given to the adapter's constructor is no longer the one
        // shown.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_BUY_GIVE_LIST,
                new MyResponseListener<TBPaginationModel<BuyGive>>(GiveRechargeActivity.this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBPaginationModel<BuyGive> tbPaginationModel = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<BuyGive>>() {
                        }.getType());
                        if ("0".equals(tbPaginationModel.getCode())) {
                            list = tbPaginationModel.getData().getRows();
                            adapter.setList(list);
                        }
                    }
                }, new MyErrorResponseListener(GiveRechargeActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged TAG, so Volley delivers no pending response to a destroyed
        // screen.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
