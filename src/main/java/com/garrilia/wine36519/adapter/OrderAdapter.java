/*
 * Shows a list of orders in a RecyclerView, one card per order, with its number, status text,
 * product list, total piece count, price and a set of action buttons. The buttons shown are chosen
 * from the order's return-goods status first and then its status and type. Clicks either open
 * other activities with the order or its id, or send Volley requests through the application's
 * shared queue: receipt, cancel, delete, cancel return, and payment by AliPay, WeChat or wallet.
 * On a success code the handlers change the Order object inside the adapter's list and refresh the
 * rows. All requests carry the adapter's tag, and the shared confirmDialog field holds the
 * confirmation dialog that a success handler later dismisses.
 */
package com.garrilia.wine36519.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.home.GetWineActivity;
import com.garrilia.wine36519.activity.order.CommentActivity;
import com.garrilia.wine36519.activity.order.EditOrderNumberActivity;
import com.garrilia.wine36519.activity.order.OrderDetailActivity;
import com.garrilia.wine36519.activity.order.PaySuccessActivity;
import com.garrilia.wine36519.activity.order.RefundOrderDetailActivity;
import com.garrilia.wine36519.activity.order.SaleReturnActivity;
import com.garrilia.wine36519.activity.personal.ChangePayPasswordActivity;
import com.garrilia.wine36519.activity.personal.EWalletActivity;
import com.garrilia.wine36519.alipay.AliPayPayOrder;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.AliPrePay;
import com.garrilia.wine36519.bean.Order;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.dialog.SelectPayMethodDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.VerificationCodeInput;
import com.garrilia.wine36519.wxapi.WXPayOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds an Activity rather than a plain Context because it also starts activities, reads resources
 * and builds dialogs with it.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * Used to bring up the keyboard when the password dialog opens and to hide it once the
     * password is complete.
     */
    private InputMethodManager imm;
    private Activity activity;
    private List<Order> list;
    /**
     * Holds the most recent confirmation dialog; cancel, delete and cancel-return dismiss it on
     * success, so it must be the one that started the request.
     */
    private Dialog confirmDialog;
    private Dialog inputVerifyDialog;
    /**
     * Set on every request and passed to each error listener, so this adapter's requests can be
     * cancelled as a group by tag; also used as the log tag.
     */
    private String tag;
    /**
     * Not a list index: forwarded unchanged as the "show_order_fragment_position" extra when a
     * detail or edit screen is opened.
     */
    private int pos;

    /**
     * The list reference is stored as given, and the handlers below call set and remove on it, so
     * the caller's list changes too.
     */
    public OrderAdapter(Activity activity, List<Order> list, String tag, int pos) {
        this.activity = activity;
        this.list = list;
        this.tag = tag;
        this.pos = pos;
        imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /**
     * Replaces the whole data set and redraws every row; there is no diffing.
     */
    public void setList(List<Order> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.tvNo.setText(list.get(position).getOrderNumber());
        holder.tvOrderStatus.setText(ViewUtils.setOrderStatus(list.get(position).getStatus(),
                list.get(position).getType(), list.get(position).getReturnGoodsStatus()));
        // A new product adapter is built on every bind; the order type is passed so the inner rows
        // can differ by type.
        OrderProductAdapter adapter = new OrderProductAdapter(activity,
                list.get(position).getGoodsList(), list.get(position).getType());
        holder.rcvProduct.setAdapter(adapter);
        // Sums the number of every good; for example goods with numbers 2 and 3 show "5", and an
        // empty goods list shows "0".
        int count = 0;
        for (int i = 0; i < list.get(position).getGoodsList().size(); i++) {
            count += list.get(position).getGoodsList().get(i).getNumber();
        }
        holder.tvCount.setText(count + "");
        // The price is shown after the ¥ sign, formatted by ViewUtils.setDoubleValue.
        holder.tvPrice.setText("\u00a5" + ViewUtils.setDoubleValue(list.get(position).getActualPrice()));
        // Return-goods status is tested before order status, so a returnGoodsStatus of 1 or 3
        // decides the buttons whatever the status is. Each branch starts with hideAllOperates
        // because rows are recycled and could still show the previous order's buttons. For example
        // status 1, type 0, returnGoodsStatus 0 reaches the take-delivery branch and shows a
        // filled take-delivery button plus an outlined sale-return button.
        if (1 == list.get(position).getReturnGoodsStatus()) {
            hideAllOperates(holder);
            showBaseOperate(holder.tvCancelReturn);
        } else if (3 == list.get(position).getReturnGoodsStatus()) {
            hideAllOperates(holder);
            showBaseOperate(holder.tvWaitRefund);
        } else if (list.get(position).getStatus() == 0) {
            hideAllOperates(holder);
            showBaseOperate(holder.tvPay);
        } else if (1 == list.get(position).getStatus() && list.get(position).getType() == 0) {
            hideAllOperates(holder);
            showBaseOperate(holder.tvTakeDelivery);
            showB0Operate(holder.tvSaleReturn);
        } else if (1 == list.get(position).getStatus() && 1 == list.get(position).getType()) {
            hideAllOperates(holder);
            showBaseOperate(holder.tvSelfGet);
        } else if (2 == list.get(position).getStatus()) {
            hideAllOperates(holder);
            showBaseOperate(holder.tvComment);
            showB0Operate(holder.tvSaleReturn);
        } else if (3 == list.get(position).getStatus()) {
            hideAllOperates(holder);
            showBaseOperate(holder.tvDelete);
            // The get-wine button needs type 2 and at least one good still in stock; for example
            // inStock values 0 and 2 sum to 2, so it is shown.
            int inStock = 0;
            for (StoreGood good : list.get(position).getGoodsList()) {
                inStock += good.getInStock();
            }
            // Building a string from the int type and comparing with "2" has the same effect as
            // type == 2.
            if ("2".equals(list.get(position).getType() + "") && inStock > 0) {
                showBaseOperate(holder.tvGetWine);
            }
        } else if (4 == list.get(position).getStatus()) {
            hideAllOperates(holder);
            showBaseOperate(holder.tvDelete);
        } else if (5 == list.get(position).getStatus() || 6 == list.get(position).getStatus()
                || 7 == list.get(position).getStatus()) {
            hideAllOperates(holder);
        } else {
            hideAllOperates(holder);
        }
        // Listeners are set again on each bind and capture this bind's position, replacing any
        // listener left from a previous order shown in this recycled row.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An order with no payment method chosen opens the method chooser; otherwise the
                // stored method is used directly.
                if (TextUtils.isEmpty(list.get(position).getPaymentMethod())) {
                    showSelectPayMethodDialog(list.get(position));
                } else {
                    payOrder(list.get(position));
                }
            }
        });
        // Self-get sends the same receipt request as take delivery, so both move the order to
        // status 2.
        holder.tvSelfGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiptOrder(list.get(position), position);
            }
        });
        holder.tvGetWine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent getWine = new Intent(activity, GetWineActivity.class);
                // Goods with inStock 0 are left out, and the rest are passed as copies with
                // number = inStock, so the order's own goods list is not changed. For example,
                // [A inStock 0, B inStock 3] is passed as [B number 3].
                ArrayList<StoreGood> selected = new ArrayList<>();
                for (StoreGood good : list.get(position).getGoodsList()) {
                    if (good.getInStock() != 0) {
                        StoreGood copy = MyApplication.getGson().fromJson(
                                MyApplication.getGson().toJson(good), StoreGood.class);
                        copy.setNumber(copy.getInStock());
                        selected.add(copy);
                    }
                }
                // putParcelableArrayListExtra requires StoreGood to be Parcelable.
                getWine.putParcelableArrayListExtra("selected_goods_list", selected);
                activity.startActivity(getWine);
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored in confirmDialog so that cancelOrder's success handler can dismiss this
                // dialog.
                confirmDialog = new DialogUtils() {
                    @Override
                    public void onSureClick() {
                        cancelOrder(list.get(position), position);
                    }
                }.showDialog(activity, "确定要取消这个订单？");
            }
        });
        holder.tvCancelReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog = new DialogUtils() {
                    @Override
                    public void onSureClick() {
                        cancelReturnGoods(list.get(position), position);
                    }
                }.showDialog(activity, "确定要取消退货吗？");
            }
        });
        holder.tvTakeDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                receiptOrder(list.get(position), position);
            }
        });
        holder.tvSaleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent saleReturn = new Intent(activity, SaleReturnActivity.class);
                // The whole Order is passed as an extra, so the sale-return screen gets its goods
                // without a new request.
                saleReturn.putExtra("selected order", list.get(position));
                activity.startActivity(saleReturn);
            }
        });
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent comment = new Intent(activity, CommentActivity.class);
                comment.putExtra("selected order", list.get(position));
                activity.startActivity(comment);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog = new DialogUtils() {
                    @Override
                    public void onSureClick() {
                        deleteOrder(list.get(position));
                    }
                }.showDialog(activity, "确定要删除这个订单？");
            }
        });
        // Row clicks route by return state: return status 1 or 3 with refund method "0" and no
        // logistics number opens the screen for entering that number, return status 1 or 3
        // otherwise opens the refund detail, and every other order opens the normal order detail.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == list.get(position).getReturnGoodsStatus() || 3 == list.get(position).getReturnGoodsStatus()) {
                    if ("0".equals(list.get(position).getRefundMethod())
                            && TextUtils.isEmpty(list.get(position).getLogisticsNumber())) {
                        Intent editOrderNumber = new Intent(activity, EditOrderNumberActivity.class);
                        editOrderNumber.putExtra("selected_order_id", list.get(position).getOrderId());
                        editOrderNumber.putExtra("show_order_fragment_position", pos);
                        activity.startActivity(editOrderNumber);
                        // Returns so that the refund detail below is not opened as well.
                        return;
                    }
                    Intent detail = new Intent(activity, RefundOrderDetailActivity.class);
                    detail.putExtra("selected_order_id", list.get(position).getOrderId());
                    detail.putExtra("selected_return_status", list.get(position).getReturnGoodsStatus());
                    detail.putExtra("show_order_fragment_position", pos);
                    activity.startActivity(detail);

                } else {
                    Intent detail = new Intent(activity, OrderDetailActivity.class);
                    detail.putExtra("selected order", list.get(position));
                    detail.putExtra("show_order_fragment_position", pos);
                    activity.startActivity(detail);
                }
            }
        });
        // Touches on the inner product list are passed to the row view and its result returned;
        // the row is clickable because of the listener above, so a tap on the products still opens
        // the order and the inner list's own touch handling is skipped.
        holder.rcvProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });
    }

    /**
     * Sends a PUT to RECEIPT_ORDER with the order id appended. On code "0" the order is set
     * locally to status 2 with return status 0, which rebinds it with the comment and sale-return
     * buttons; unlike the other handlers no toast is shown.
     */
    private void receiptOrder(final Order order, final int position) {
        MyStringRequest request = new MyStringRequest(Request.Method.PUT,
                ApplicationParams.RECEIPT_ORDER + order.getOrderId(),
                new MyResponseListener<TBModel<String>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        // Parsed as a raw TBModel because only the code and message are read.
                        TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            order.setStatus(2);
                            order.setReturnGoodsStatus(0);
                            list.set(position, order);
                            // notifyDataSetChanged redraws every row, although only this order
                            // changed.
                            OrderAdapter.this.notifyDataSetChanged();
                        }
                    }
                },
                new MyErrorResponseListener(activity, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                }
        );
        // Tagging before adding to the queue lets the whole group be cancelled by tag.
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Sends a DELETE to DELETE_ORDER with the order id appended. The server message is toasted
     * whether or not the code is "0".
     */
    private void deleteOrder(final Order order) {
        MyStringRequest request = new MyStringRequest(Request.Method.DELETE,
                ApplicationParams.DELETE_ORDER + order.getOrderId(),
                new MyResponseListener<TBModel<String>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            // Removed by object rather than by index, so the right order is found
                            // even if other rows moved after the dialog was opened.
                            list.remove(order);
                            OrderAdapter.this.notifyDataSetChanged();
                            confirmDialog.dismiss();
                        }
                        ToastUtils.showShort(activity, tbModel.getMsg());
                    }
                },
                new MyErrorResponseListener(activity, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                }
        );
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Sends a PUT to CANCEL_ORDER with the order id. On code "0" the order gets status 4, and only
     * its own row is redrawn, now showing just the delete button.
     */
    private void cancelOrder(final Order order, final int position) {
        MyStringRequest request = new MyStringRequest(Request.Method.PUT,
                ApplicationParams.CANCEL_ORDER + order.getOrderId(),
                new MyResponseListener<TBModel<String>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            order.setStatus(4);
                            list.set(position, order);
                            notifyItemChanged(position);
                            confirmDialog.dismiss();
                        }
                        ToastUtils.showShort(activity, tbModel.getMsg());
                    }
                },
                new MyErrorResponseListener(activity, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                }
        );
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Uses the return-goods id rather than the order id in the URL. On code "0" status becomes 2
     * and return status 0, so the row goes back to showing comment and sale return.
     */
    private void cancelReturnGoods(final Order order, final int position) {
        MyStringRequest request = new MyStringRequest(Request.Method.PUT,
                ApplicationParams.CANCEL_RETURN_GOODS + order.getReturnGoodsId(),
                new MyResponseListener<TBModel<String>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(tag, position + "       " + response);
                        TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            order.setStatus(2);
                            order.setReturnGoodsStatus(0);
                            list.set(position, order);
                            notifyItemChanged(position);
                            Log.d(tag, "status       " + list.get(position).getStatus());
                            confirmDialog.dismiss();
                        }
                        ToastUtils.showShort(activity, tbModel.getMsg());
                    }
                },
                new MyErrorResponseListener(activity, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                }
        );
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Saves the order id under "order_id" in preferences before paying. The payment method string
     * selects the channel: "1" AliPay, "0" WeChat, "2" wallet; any other value only saves the id.
     */
    private void payOrder(final Order order) {
        PreferencesUtils.putInt(activity, "order_id", order.getOrderId());
        if ("1".equals(order.getPaymentMethod())) {
            payByAliPay(order);
        } else if ("0".equals(order.getPaymentMethod())) {
            payByWx(order);
        } else if ("2".equals(order.getPaymentMethod())) {
            payByWallet(order);
        }
    }

    /**
     * Posts the order number and amount to ALI_PRE_PAY as form fields. The amount is the double
     * turned into text, for example 12.5 becomes "12.5". On code "0" with data present, the
     * returned order string is handed to AliPayPayOrder along with PaySuccessActivity; otherwise
     * the server message is toasted.
     */
    private void payByAliPay(Order order) {
        final Map<String, String> map = new HashMap<>();
        map.put("body", "订单");
        map.put("orderNumber", order.getOrderNumber());
        map.put("totalAmount", order.getActualPrice() + "");
        MyStringRequest request = new MyStringRequest(Request.Method.POST,
                ApplicationParams.ALI_PRE_PAY,
                new MyResponseListener<TBModel<AliPrePay>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(tag, response);
                        // The TypeToken keeps the generic type, so Gson builds the data as an
                        // AliPrePay; with the raw TBModel.class it could not know that type.
                        TBModel<AliPrePay> tbModel = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBModel<AliPrePay>>() {
                                }.getType());
                        AliPrePay aliPrePay = tbModel.getData();
                        if ("0".equals(tbModel.getCode()) && aliPrePay != null) {
                            new AliPayPayOrder().pay(activity, PaySuccessActivity.class,
                                    aliPrePay.getOrderString());
                        } else {
                            ToastUtils.showShort(activity, tbModel.getMsg());
                        }
                    }
                },
                new MyErrorResponseListener(activity, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                }
        ) {
            // Volley calls getParams to build the POST body, so the map above is sent as form
            // fields.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Hands the order number and amount, as text, to WXPayOrder; no request goes through this
     * adapter's queue or tag.
     */
    private void payByWx(Order order) {
        new WXPayOrder().pay("订单", activity,
                order.getOrderNumber(), order.getActualPrice() + "", "");
    }

    /**
     * Wallet payment needs a payment password: with one set, the password dialog opens; without
     * one, a confirmation dialog offers the password settings screen.
     */
    private void payByWallet(final Order order) {
        if (MyApplication.getInstance().getUser_2().isPayPswSetUp()) {
            showInputPasswordDialog(order);
        } else {
            confirmDialog = new DialogUtils() {
                @Override
                public void onSureClick() {
                    activity.startActivity(new Intent(activity,
                            ChangePayPasswordActivity.class));
                    confirmDialog.dismiss();
                }
            }.showDialog(activity, "您暂未设置支付密码");
        }
    }

    /**
     * Also saves "order_id" before a method is picked. button1, button2 and button3 map to AliPay,
     * WeChat and wallet, and the chooser is dismissed after any click, including ids outside the
     * switch.
     */
    private void showSelectPayMethodDialog(final Order order) {
        PreferencesUtils.putInt(activity, "order_id", order.getOrderId());
        final SelectPayMethodDialog.Builder builder = new SelectPayMethodDialog.Builder(activity, true,
                true);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.button1:
                        payByAliPay(order);
                        break;
                    case R.id.button2:
                        payByWx(order);
                        break;
                    case R.id.button3:
                        // Same password check as payByWallet, repeated inline.
                        if (MyApplication.getInstance().getUser_2().isPayPswSetUp()) {
                            showInputPasswordDialog(order);
                        } else {
                            confirmDialog = new DialogUtils() {
                                @Override
                                public void onSureClick() {
                                    activity.startActivity(new Intent(activity,
                                            ChangePayPasswordActivity.class));
                                    confirmDialog.dismiss();
                                }
                            }.showDialog(activity, "您暂未设置支付密码");
                        }
                        break;
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Filled style for the main action; both show methods set background, colour and visibility
     * every time because recycled rows may carry the other style.
     */
    private void showBaseOperate(TextView textView) {
        textView.setBackgroundResource(R.drawable.bg_base_round_50);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Outlined grey style for the secondary action, used for sale return next to a main button.
     */
    private void showB0Operate(TextView textView) {
        textView.setTextColor(activity.getResources().getColor(R.color.gray_B0));
        textView.setBackgroundResource(R.drawable.bg_b0_line_50);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all ten action buttons but leaves their styles alone; the show methods set the style
     * again when a button is shown.
     */
    private void hideAllOperates(OrderViewHolder holder) {
        holder.tvCancelReturn.setVisibility(View.GONE);
        holder.tvSaleReturn.setVisibility(View.GONE);
        holder.tvPay.setVisibility(View.GONE);
        holder.tvSelfGet.setVisibility(View.GONE);
        holder.tvGetWine.setVisibility(View.GONE);
        holder.tvCancel.setVisibility(View.GONE);
        holder.tvTakeDelivery.setVisibility(View.GONE);
        holder.tvComment.setVisibility(View.GONE);
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvWaitRefund.setVisibility(View.GONE);
    }

    /**
     * Builds a new dialog on each call and keeps it in inputVerifyDialog so the completion
     * listener can dismiss it. Once the code input is full, payByCard is called with the entered
     * text, then the dialog closes and the keyboard is hidden. The dialog is 80% of the screen
     * width, for example 864 pixels on a 1080-pixel-wide display.
     */
    private void showInputPasswordDialog(final Order order) {
        inputVerifyDialog = new Dialog(activity, R.style.MyChoiceDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input_password, null);
        final VerificationCodeInput vci = view.findViewById(R.id.vci);
        vci.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String string) {
                payByCard(string, order);
                inputVerifyDialog.dismiss();
                imm.hideSoftInputFromWindow(vci.getWindowToken(), 0);
            }
        });
        inputVerifyDialog.setContentView(view);
        inputVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Log.d(tag, "show input keyboard");
                // toggleSoftInput flips the keyboard's current state, so this opens it only if it
                // was hidden when the dialog appeared.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // The width is set on the window attributes before show() so the dialog opens at that
        // size.
        WindowManager.LayoutParams layoutParams = inputVerifyDialog.getWindow().getAttributes();
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        layoutParams.width = (int) (dm.widthPixels * 0.8);
        inputVerifyDialog.getWindow().setAttributes(layoutParams);
        inputVerifyDialog.show();
    }

    /**
     * Posts the same fields as AliPay plus the entered password to MEMBER_PAY. Code "0" opens
     * PaySuccessActivity with "pay_success" and "10001" opens it with "pay_fail"; "10002" offers
     * the password settings screen and "10005" offers EWalletActivity. "10003", "10004" and any
     * other code do nothing beyond the toast, which follows every branch.
     */
    private void payByCard(String password, final Order order) {
        final Map<String, String> map = new HashMap<>();
        map.put("body", "订单");
        map.put("orderNumber", order.getOrderNumber());
        map.put("totalAmount", order.getActualPrice() + "");
        map.put("payPassword", password);
        MyStringRequest request = new MyStringRequest(Request.Method.POST,
                ApplicationParams.MEMBER_PAY,
                new MyResponseListener<TBModel<String>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            Intent success = new Intent(activity, PaySuccessActivity.class);
                            success.putExtra("pay_result", "pay_success");
                            activity.startActivity(success);
                        } else if ("10001".equals(tbModel.getCode())) {
                            Intent fail = new Intent(activity, PaySuccessActivity.class);
                            fail.putExtra("pay_result", "pay_fail");
                            activity.startActivity(fail);
                        } else if ("10002".equals(tbModel.getCode())) {
                            confirmDialog = new DialogUtils() {
                                @Override
                                public void onSureClick() {
                                    activity.startActivity(new Intent(activity,
                                            ChangePayPasswordActivity.class));
                                    confirmDialog.dismiss();
                                }
                            }.showDialog(activity, "您暂未设置支付密码");
                        } else if ("10003".equals(tbModel.getCode())) {

                        } else if ("10004".equals(tbModel.getCode())) {

                        } else if ("10005".equals(tbModel.getCode())) {
                            // This dialog is not stored in confirmDialog, so this code does not
                            // dismiss it after its button opens the wallet screen.
                            new DialogUtils() {
                                @Override
                                public void onSureClick() {
                                    activity.startActivity(new Intent(activity,
                                            EWalletActivity.class));
                                }
                            }.showDialog(activity, "您的账户余额不足！");
                        }
                        ToastUtils.showShort(activity, tbModel.getMsg());
                    }
                },
                new MyErrorResponseListener(activity, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    /**
     * Read straight from the list, so it reflects removals made by deleteOrder once the adapter is
     * notified.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are package-private so that OrderAdapter$OrderViewHolder_ViewBinding, which
     * ButterKnife.bind uses in the constructor, can assign them directly.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_no_title)
        TextView tvNoTitle;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.rcv_product)
        RecyclerView rcvProduct;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_self_get)
        TextView tvSelfGet;
        @BindView(R.id.tv_get_wine)
        TextView tvGetWine;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_cancel_return)
        TextView tvCancelReturn;
        @BindView(R.id.tv_take_delivery)
        TextView tvTakeDelivery;
        @BindView(R.id.tv_sale_return)
        TextView tvSaleReturn;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_wait_refund)
        TextView tvWaitRefund;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
