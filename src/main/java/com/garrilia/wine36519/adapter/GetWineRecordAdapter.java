/*
 * Lists CellarOrder pickup orders and runs the actions for each order: cancel, confirm receipt and
 * delete. onBindViewHolder fills a row, nests an OrderProductAdapter for the order's goods, and
 * picks the action button from the status. Cancel and delete first open a confirmation dialog
 * whose sure button calls cancelOrder or deleteOrder, while confirm receipt sends its request
 * straight away. Each request goes through the shared application queue. On a success code the
 * adapter edits the shared list in place and refreshes the affected rows.
 */
package com.garrilia.wine36519.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.order.CellarOrderDetailActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.CellarOrder;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class GetWineRecordAdapter extends RecyclerView.Adapter<GetWineRecordAdapter.GetWineRecordViewHolder> {
    private Activity activity;
    private List<CellarOrder> list;
    /**
     * Holds the most recently opened confirmation dialog. The success callbacks of cancelOrder and
     * deleteOrder dismiss it, so those methods expect a prior click to have set it.
     */
    private Dialog confirmDialog;
    /**
     * Serves as the tag for every request this adapter sends and is passed to each error listener.
     */
    private String tag;

    public GetWineRecordAdapter(Activity activity, List<CellarOrder> list, String tag) {
        this.activity = activity;
        this.list = list;
        this.tag = tag;
    }

    /**
     * Replaces the list and rebinds every row, which also refreshes the positions captured by the
     * click listeners.
     */
    public void setList(List<CellarOrder> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GetWineRecordViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_get_wine_record, parent, false);

        return new GetWineRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GetWineRecordViewHolder holder, final int position) {
        // A new product adapter is built on every bind, so the nested list reflects the goods of
        // the order now at this position.
        OrderProductAdapter orderProductAdapter = new OrderProductAdapter(activity, list.get(position).getGoodsList());
        holder.rcvProduct.setAdapter(orderProductAdapter);
        holder.tvNo.setText(list.get(position).getOrderNumber());
        holder.tvOrderStatus.setText(ViewUtils.setCellarOrderStatus(list.get(position).getStatus()));
        // Statuses 0, 1 and 5 offer cancel, 2 offers take delivery, and 3 and 4 offer delete.
        // hideButton runs first in each branch, so a recycled row does not keep another branch's
        // button visible.
        if (0 == list.get(position).getStatus() || 1 == list.get(position).getStatus() || 5 == list.get(position).getStatus()) {
            hideButton(holder);
            holder.tvCancel.setVisibility(View.VISIBLE);
        } else if (2 == list.get(position).getStatus()) {
            hideButton(holder);
            holder.tvTakeDelivery.setVisibility(View.VISIBLE);
        } else if (3 == list.get(position).getStatus() || 4 == list.get(position).getStatus()) {
            hideButton(holder);
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        // Forward touches on the product list to the item so the whole row stays clickable
        holder.rcvProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning the item's own result reports the touch as handled whenever the item
                // view consumes it.
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CellarOrderDetailActivity.class);
                // The order is passed under the key "selected order" as a Parcelable, so
                // CellarOrder must implement Parcelable or this cast throws ClassCastException.
                intent.putExtra("selected order", (Parcelable) list.get(position));
                activity.startActivity(intent);
            }
        });
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The returned dialog is kept in confirmDialog so the request callback can close
                // it only after the server accepts the change.
                confirmDialog = new DialogUtils() {
                    @Override
                    public void onSureClick() {
                        cancelOrder(position);
                    }
                }.showDialog(activity, "确定要取消这个取酒单吗？");
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog = new DialogUtils() {
                    @Override
                    public void onSureClick() {
                        deleteOrder(position);
                    }
                }.showDialog(activity, "确定要删除这个取酒单吗？");
            }
        });
        holder.tvTakeDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Receipt is confirmed without a dialog, unlike cancel and delete.
                confirmReceipt(position);
            }
        });
    }

    private void confirmReceipt(final int position) {
        // Appends the order's wineCellarOrderId to the confirm receipt endpoint and sends it as a
        // PUT.
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.CONFIRM_RECEIPT + list.get(position).getWineCellarOrderId(), new MyResponseListener<TBModel<String>>(activity) {
            @Override
            public void onMyResponse(String s) {
                TBModel<String> tbModel = MyApplication.getGson().fromJson(s, TBModel.class);
                if ("0".equals(tbModel.getCode())) {
                    // Status 3 makes the rebound row show the delete button in place of take
                    // delivery, without reloading the list.
                    list.get(position).setStatus(3);
                    notifyItemChanged(position);
                }

            }
        }, new MyErrorResponseListener(activity, tag) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        myStringRequest.setTag(tag);
        MyApplication.getQueue().add(myStringRequest);
    }

    private void deleteOrder(final int position) {
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.DELETE, ApplicationParams.DELETE_CELLAR_ORDER + list.get(position).getWineCellarOrderId(), new MyResponseListener<TBModel<String>>(activity) {
            @Override
            public void onMyResponse(String s) {
                TBModel<String> tbModel = MyApplication.getGson().fromJson(s, TBModel.class);
                if ("0".equals(tbModel.getCode())) {
                    // Removing an item shifts every later item down by one, so the whole list is
                    // refreshed rather than one row, and each row rebinds with its new position.
                    // For example, deleting position 1 of 4 moves the old position 2 to position
                    // 1.
                    list.remove(position);
                    notifyDataSetChanged();
                    // On a code other than "0" the dialog stays open and only the message is
                    // toasted.
                    confirmDialog.dismiss();
                }
                ToastUtils.showShort(activity, "" + tbModel.getMsg());
            }
        }, new MyErrorResponseListener(activity, tag) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        myStringRequest.setTag(tag);
        MyApplication.getQueue().add(myStringRequest);
    }

    private void cancelOrder(final int position) {
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.CANCEL_CELLAR_ORDER + list.get(position).getWineCellarOrderId(), new MyResponseListener<TBModel<String>>(activity) {
            @Override
            public void onMyResponse(String s) {
                TBModel<String> tbModel = MyApplication.getGson().fromJson(s, TBModel.class);
                if ("0".equals(tbModel.getCode())) {
                    confirmDialog.dismiss();
                    // Status 4 is one of the delete states, so after the rebind the row shows the
                    // delete button in place of cancel.
                    list.get(position).setStatus(4);
                    notifyItemChanged(position);
                }
                ToastUtils.showShort(activity, "" + tbModel.getMsg());
            }
        }, new MyErrorResponseListener(activity, tag) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        myStringRequest.setTag(tag);
        MyApplication.getQueue().add(myStringRequest);
    }

    /**
     * Hides all three action buttons so that each status branch can then show exactly one.
     */
    private void hideButton(GetWineRecordViewHolder holder) {
        holder.tvCancel.setVisibility(View.GONE);
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvTakeDelivery.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed in or set by setList, which must not be null.
        return list.size();
    }

    /**
     * Holds the views of one record row; the constructor binds the annotated fields from itemView
     * by id.
     */
    static class GetWineRecordViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_take_delivery)
        TextView tvTakeDelivery;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public GetWineRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
