/*
 * Lists buy-and-get recharge offers and runs a payment flow when one is tapped. A tap opens a
 * pay-method dialog, stores the chosen method in the selectedPayMethod field, and calls
 * createOrder to post the offer to the server. When the order reply succeeds, the Alipay path
 * makes a second request for an order string and hands it to AliPayPayOrder. The WeChat path pays
 * directly through WXPayOrder with the order number and offer price. Both requests use the
 * application's shared Volley queue, and their replies arrive in later callbacks that read the
 * shared field.
 */
package com.garrilia.wine36519.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.alipay.AliPayPayOrder;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.AliPrePay;
import com.garrilia.wine36519.bean.BuyGive;
import com.garrilia.wine36519.bean.OrderInfo;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.dialog.SelectPayMethodDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.wxapi.WXPayOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiveRechargeAdapter extends RecyclerView.Adapter<GiveRechargeAdapter.RechargeViewHolder> {

    private Activity activity;
    private List<BuyGive> list;

    /**
     * Holds "1" for Alipay or "0" for WeChat. The dialog writes it and the order reply reads it
     * again later, so the most recent choice decides the payment path.
     */
    private String selectedPayMethod;
    private String tag;

    public GiveRechargeAdapter(Activity activity, List<BuyGive> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setList(List<BuyGive> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.item_recharge,parent,false);
        return new RechargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeViewHolder holder, final int position) {
        holder.tvDenomination.setText(list.get(position).getPrice()+"元");
        // The parentheses add denomination and give before joining them to the text, so with
        // numbers 100 and 20 the row reads 实得120元. The top text shows the price instead.
        holder.tvPrice.setText("实得"+(list.get(position).getDenomination()+list.get(position).getGive())+"元");
        holder.rlCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SelectPayMethodDialog.Builder builder=new SelectPayMethodDialog.Builder(activity,false,false);
                builder.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any other clicked id leaves selectedPayMethod unchanged, which is null
                        // before the first choice, and the order is still created below.
                        switch (v.getId()) {
                            case R.id.button1:
                                ToastUtils.showShort(activity,"支付宝支付");
                                selectedPayMethod="1";
                                break;
                            case R.id.button2:
                                ToastUtils.showShort(activity,"微信支付");
                                selectedPayMethod="0";
                                break;
                        }
                        createOrder(list.get(position));
                        builder.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Sends the amount, offer id and pay-method code as POST form fields; the map is final so the
     * anonymous request can return it from getParams.
     */
    private void createOrder(final BuyGive buyGive){
        final Map<String,String> map=new HashMap<>();
        map.put("customAmount",""+buyGive.getPrice());
        map.put("buyGiveId",""+buyGive.getBuyGiveId());
        map.put("paymentMethodCode",""+selectedPayMethod);

        MyStringRequest request=new MyStringRequest(Request.Method.POST, ApplicationParams.CREATE_BUY_GIVE_RECHARGE, new MyResponseListener<TBModel<OrderInfo>>(activity) {
            @Override
            public void onMyResponse(String response) {
                Log.d(tag, "response         "+response);

                // The anonymous TypeToken subclass keeps the generic TBModel<OrderInfo> type so
                // Gson can build the nested data object.
                TBModel<OrderInfo> tbModel= MyApplication.getGson().fromJson(response, new TypeToken<TBModel<OrderInfo>>(){}.getType());
                // Only code "0" goes on to payment; any other code ends here without a message
                // from this method.
                if("0".equals(tbModel.getCode())){
                    OrderInfo orderInfo=tbModel.getData();
                    if("1".equals(selectedPayMethod)){//支付宝支付
                        payByAliPay(orderInfo,buyGive);
                    }else {//微信支付
                        WXPayOrder wxPayOrder=new WXPayOrder();
                        // WeChat is charged the offer's price, not denomination plus give.
                        wxPayOrder.pay("买赠红包",activity,orderInfo.getOrderNumber(),buyGive.getPrice()+"","");
                    }
                }
            }
        }, new MyErrorResponseListener(activity,tag){
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {

            }
        }){
            // Volley calls getParams to build the POST body, so the map filled above is exactly
            // what the server receives.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };

        request.setTag(tag);
        MyApplication.getInstance().getQueue().add(request);
    }

    /**
     * The second step of the Alipay path posts the order number and offer price to get an order
     * string. When the reply's code is "0", that string goes unchanged to AliPayPayOrder.
     */
    private void payByAliPay(OrderInfo orderInfo,BuyGive buyGive){
        final Map<String,String> map=new HashMap<>();
        map.put("body","买赠红包");
        map.put("orderNumber",orderInfo.getOrderNumber());
        map.put("totalAmount",buyGive.getPrice()+"");

        MyStringRequest request=new MyStringRequest(Request.Method.POST, ApplicationParams.ALI_PRE_PAY, new MyResponseListener<TBModel<AliPrePay>>(activity) {
            @Override
            public void onMyResponse(String response) {
                Log.d(tag, response);
                TBModel<AliPrePay> tbModel=MyApplication.getGson().fromJson(response, new TypeToken<TBModel<AliPrePay>>(){}.getType());
                if("0".equals(tbModel.getCode())){
                    AliPrePay aliPrePay=tbModel.getData();
                    AliPayPayOrder aliPayPayOrder=new AliPayPayOrder();
                    aliPayPayOrder.pay(activity,null,aliPrePay.getOrderString());
                }
            }
        }, new MyErrorResponseListener(activity,tag) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };

        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; calling setList with null would fail here.
        return list.size();
    }

    static class RechargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_denomination)
        TextView tvDenomination;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.rl_recharge)
        RelativeLayout rlCharge;
        public RechargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
