/*
 * Lists e-wallet recharge options and runs a tapped option through password setup, payment method
 * choice, order creation and payment. A row tap checks whether the current user has a pay
 * password. If so, a method dialog sets selectedPayMethod and calls createOrder. If not, a
 * code-entry dialog sends the password, marks the user and then opens the method dialog.
 * createOrder posts the order and, on code "0", hands the order number either to the AliPay
 * pre-pay request or to WXPayOrder. All requests go on the shared application queue under the
 * adapter's tag, and the fields selectedPayMethod and cviStr carry values between these steps.
 */
package com.garrilia.wine36519.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.alipay.AliPayPayOrder;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.AliPrePay;
import com.garrilia.wine36519.bean.EWallet;
import com.garrilia.wine36519.bean.OrderInfo;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.User;
import com.garrilia.wine36519.dialog.SelectPayMethodDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.view.VerificationCodeInput;
import com.garrilia.wine36519.wxapi.WXPayOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder>{

    private Activity activity;
    private List<EWallet> list;
    /**
     * Set only by the method dialog; "1" routes to payByAliPay and any other value to WXPayOrder.
     * It is also sent as paymentMethodCode. A click on another view leaves the previous value,
     * which is null before any choice.
     */
    private String selectedPayMethod;//  1 支付宝   0微信
    /**
     * The password dialog last created; it is replaced each time showSetPasswordDialog runs and
     * dismissed after a successful password update.
     */
    private Dialog inputVerifyDialog;
    /**
     * Fetched on the first password dialog and reused both to force the soft keyboard open and to
     * hide it again.
     */
    private InputMethodManager imm;
    /**
     * Holds the code from the input's completion callback. It is reset to empty when the dialog
     * opens and after a successful update, so empty means no complete entry yet.
     */
    private String cviStr;
    /**
     * Used as the log tag and as the tag on every Volley request, so the queue's cancelAll with
     * this tag drops all of this adapter's pending requests.
     */
    private String tag;

    public RechargeAdapter(Activity activity, List<EWallet> list, String tag) {
        this.activity = activity;
        this.list = list;
        this.tag = tag;
    }

    public void setList(List<EWallet> list) {
        this.list = list;
        // Notifies the view so every visible row rebinds against the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_recharge, parent, false);
        return new RechargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeViewHolder holder, final int position) {
        holder.tvDenomination.setText(list.get(position).getDenomination() + "元");
        // The price shown here is the amount charged later, sent as customAmount and totalAmount.
        holder.tvPrice.setText("售价" + list.get(position).getPrice() + "元");
        holder.rlCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is read at tap time, so once a password has been set, later taps go
                // straight to the payment dialog.
                if (MyApplication.getInstance().getUser_2().isPayPswSetUp()) {
                    showPayDialog(list.get(position));
                } else {
                    showSetPasswordDialog(list.get(position));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void showPayDialog(final EWallet wallet) {
        final SelectPayMethodDialog.Builder builder = new SelectPayMethodDialog.Builder(activity, false, false);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // button1 maps to code "1" and button2 to "0". createOrder runs after any click
                // the dialog reports, and then the dialog closes.
                switch (view.getId()) {
                    case R.id.button1:
                        selectedPayMethod = "1";
                        break;
                    case R.id.button2:
                        selectedPayMethod = "0";
                        break;
                    default:
                        break;
                }
                createOrder(wallet);
                builder.dismiss();
            }
        });
        builder.show();
    }

    private void createOrder(final EWallet wallet) {
        // Form fields are the method code, the price as customAmount and the wallet id;
        // concatenating with "" turns the numbers into strings.
        final Map<String, String > map = new HashMap<>();
        map.put("paymentMethodCode", selectedPayMethod);
        map.put("customAmount", "" + wallet.getPrice());
        map.put("eWalletId", "" + wallet.getEWalletId());
        MyStringRequest request = new MyStringRequest(Request.Method.POST, ApplicationParams.CREATE_WALLET_RECHARGE,
                new MyResponseListener<TBModel<OrderInfo>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(tag, "create order    " + response);
                        TBModel<OrderInfo> tbModel = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBModel<OrderInfo>>(){}.getType());
                        // Only code "0" continues to payment; other codes end here without further
                        // action.
                        if ("0".equals(tbModel.getCode())) {
                            OrderInfo data = tbModel.getData();
                            if ("1".equals(selectedPayMethod)) {//支付宝
                                payByAliPay(data, wallet);
                            } else {//微信
                                WXPayOrder wxPayOrder = new WXPayOrder();
                                // WXPayOrder receives fixed body text, the order number and the
                                // price as a string, with an empty last argument.
                                wxPayOrder.pay("会员充值",
                                        activity, data.getOrderNumber(), wallet.getPrice() + "", "");
                            }
                        }
                    }
                }, new MyErrorResponseListener(activity, tag) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Requests an order string for this order number and amount, then passes it to AliPayPayOrder
     * to start payment.
     */
    private void payByAliPay(OrderInfo orderInfo, EWallet wallet) {
        final Map<String, String > map = new HashMap<>();
        map.put("body", "会员充值");
        map.put("orderNumber", orderInfo.getOrderNumber());
        map.put("totalAmount", wallet.getPrice() + "");
        MyStringRequest request = new MyStringRequest(Request.Method.POST, ApplicationParams.ALI_PRE_PAY,
                new MyResponseListener<TBModel<AliPrePay>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(tag, response);
                        TBModel<AliPrePay> tbModel = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBModel<AliPrePay>>(){}.getType());
                        AliPrePay aliPrePay = tbModel.getData();
                        // Missing data ends the flow with no message; the response code is not
                        // checked here.
                        if (aliPrePay == null) {
                            return;
                        }
                        AliPayPayOrder aliPayPayOrder = new AliPayPayOrder();
                        aliPayPayOrder.pay(activity, null, aliPrePay.getOrderString());
                    }
                }, new MyErrorResponseListener(activity, tag) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Builds a dialog with a VerificationCodeInput whose next button proceeds only after the
     * completion callback has filled cviStr; otherwise it shows a toast.
     */
    private void showSetPasswordDialog(final EWallet wallet) {
        if (imm == null) {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputVerifyDialog = new Dialog(activity, R.style.MyChoiceDialog);
        // Cleared for each new dialog so a code entered in an earlier dialog cannot carry over.
        cviStr = "";
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_set_password, null);
        final VerificationCodeInput vci = dialogView.findViewById(R.id.vci);
        vci.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                cviStr = content;
            }
        });
        dialogView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(cviStr)) {
                    setPayPassword(vci, wallet);
                } else {
                    ToastUtils.showShort(activity, "请输入六位数字密码");
                }
            }
        });
        inputVerifyDialog.setContentView(dialogView);
        inputVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Forces the soft keyboard up when the dialog appears; it is hidden explicitly
                // after a successful update.
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        });
        WindowManager.LayoutParams params = inputVerifyDialog.getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        double width = dm.widthPixels;
        // The dialog is 80% of screen width; for example, a 1080 px wide screen gives an 864 px
        // dialog.
        params.width = (int) (width * 0.8);
        inputVerifyDialog.getWindow().setAttributes(params);
        inputVerifyDialog.show();
    }

    /**
     * Sends the entered code with the current user's phone via PUT. On code "0" it clears cviStr,
     * marks the stored user as having a pay password, opens the payment dialog, hides the keyboard
     * and dismisses this dialog. Other codes leave the dialog open.
     */
    private void setPayPassword(final VerificationCodeInput vci, final EWallet wallet) {
        final Map<String, String > map = new HashMap<>();
        map.put("payPassword", cviStr);
        map.put("phone", MyApplication.getInstance().getUser_2().getPhone());
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.UPDATE_PAY_PASSWORD,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(tag, response);
                        TBModel tbModel = MyApplication.getGson().fromJson(response,
                                TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            cviStr = "";
                            User user = MyApplication.getInstance().getUser_2();
                            user.setPayPswSetUp(true);
                            // Writes the updated user back so the next row tap takes the payment
                            // path.
                            MyApplication.getInstance().setUser(user);
                            // The payment dialog opens before the password dialog is dismissed.
                            showPayDialog(wallet);
                            imm.hideSoftInputFromWindow(vci.getWindowToken(), 0);
                            inputVerifyDialog.dismiss();
                        }
                    }
                }, new MyErrorResponseListener(activity, tag) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
        };
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Fields are filled by ButterKnife through RechargeAdapter$RechargeViewHolder_ViewBinding.
     */
    static class RechargeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_denomination)
        TextView tvDenomination;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_recharge)
        RelativeLayout rlCharge;

        public RechargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
