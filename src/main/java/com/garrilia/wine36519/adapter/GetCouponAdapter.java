/*
 * Shows a list of GetCoupon items as coupon rows in a RecyclerView and lets the user claim each
 * one from the server. onBindViewHolder fills a row from the item at its position, picks coupon or
 * voucher styling by type, and wires the claim button to getCoupon for that position. getCoupon
 * sends a Volley request through the application queue. On a success code it flips the item's
 * received flag and calls notifyItemChanged, which binds the row again so the button shows the
 * received text. The list passed in, or set later, is shared and changed in place.
 */
package com.garrilia.wine36519.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.GetCoupon;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.CirclePercentView;

import java.util.List;

public class GetCouponAdapter extends RecyclerView.Adapter<GetCouponAdapter.ViewHolder> {
    private Activity activity;
    private List<GetCoupon> list;
    private String tag;

    public GetCouponAdapter(Activity activity, List<GetCoupon> list, String tag) {
        // The list must not be null, because its size is read here and in getItemCount.
        Log.d(tag, "list.size" + list.size());
        this.activity = activity;
        this.list = list;
        this.tag = tag;
    }

    /**
     * Replaces the whole list and rebinds every row, so the click listeners pick up positions in
     * the new list.
     */
    public void setData(List<GetCoupon> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_get_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvCouponType.setText(list.get(position).getCouponType());
        // Builds the usage condition text around the formatted limited amount, and the amount line
        // below uses the same formatting.
        holder.tvLimit.setText("满" + ViewUtils.setDoubleValue(list.get(position).getLimitedAmount()) + "可用");
        holder.tvValue.setText(ViewUtils.setDoubleValue(list.get(position).getCouponAmount()));
        holder.tvPeriod.setText("该券有效期" + list.get(position).getEffectiveTime() + "天，从领取成功后开始计算");
        // A grant count of -1 or 0 means unlimited, so the circle is shown full
        if (-1 == list.get(position).getGrantCount() || list.get(position).getGrantCount() == 0) {
            holder.cpv.setPercentData(100, new DecelerateInterpolator());
        } else {
            // Otherwise the circle shows the claimed share in percent: with a grant count of 10
            // and an allowance of 3 it is (10 - 3) * 100 / 10 = 70.
            holder.cpv.setPercentData((list.get(position).getGrantCount() - list.get(position).getAllowance()) * 100 / list.get(position).getGrantCount(), new DecelerateInterpolator());
        }

        // Type 0 gets the coupon images, colour and button text, and type 1 gets the voucher ones;
        // in both branches the button text also depends on isReceive.
        if (0 == list.get(position).getType()) {
            holder.tvName.setText("优惠券");
            holder.rlCouponLeft.setBackgroundResource(R.mipmap.bg_get_coupon_left);
            holder.rlCouponRight.setBackgroundResource(R.mipmap.bg_get_coupon_right);
            holder.tvGetCoupon.setTextColor(activity.getResources().getColor(R.color.bg_coupon));
            holder.tvGetCoupon.setBackgroundResource(R.drawable.bg_get_coupon);
            if (!list.get(position).isReceive()) {
                holder.tvGetCoupon.setText(activity.getResources().getString(R.string.get_coupon));
            } else {
                holder.tvGetCoupon.setText(activity.getResources().getString(R.string.received));
            }
        } else if (1 == list.get(position).getType()) {
            holder.tvName.setText("代金券");
            holder.rlCouponLeft.setBackgroundResource(R.mipmap.bg_get_voucher_left);
            holder.rlCouponRight.setBackgroundResource(R.mipmap.bg_get_voucher_right);
            holder.tvGetCoupon.setTextColor(activity.getResources().getColor(R.color.bg_voucher));
            holder.tvGetCoupon.setBackgroundResource(R.drawable.bg_get_voucher);
            if (!list.get(position).isReceive()) {
                holder.tvGetCoupon.setText(activity.getResources().getString(R.string.get_voucher));
            } else {
                holder.tvGetCoupon.setText(activity.getResources().getString(R.string.received));
            }
        }

        // The listener captures the position from this bind; notifyItemChanged and setData rebind
        // the row, which installs a new listener with the current position.
        holder.tvGetCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCoupon(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * PUT claims the coupon by its id. A code of "0" marks the GetCoupon item received and binds its
     * row again.
     */
    private void getCoupon(final int position) {
        // The item is captured before the request, so the success callback marks that same object
        // even if the list is replaced in the meantime.
        final GetCoupon coupon = list.get(position);
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.PUT, ApplicationParams.GET_COUPON + coupon.getCouponId(), new MyResponseListener<TBModel<String>>(activity) {
            @Override
            public void onMyResponse(String s) {
                // Parsed against the raw TBModel class, so only the code and message are read
                // here.
                TBModel<String> tbModel = MyApplication.getGson().fromJson(s, TBModel.class);
                if ("0".equals(tbModel.getCode())) {
                    coupon.setReceive(true);
                    notifyItemChanged(position);
                }
                // The server's message is toasted whether or not the code is "0".
                ToastUtils.showShort(activity, tbModel.getMsg());
            }
        }, new MyErrorResponseListener(activity, tag) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        // Tagging the request with the adapter's tag lets the queue cancel it together with other
        // requests that carry the same tag.
        myStringRequest.setTag(tag);
        MyApplication.getQueue().add(myStringRequest);
    }


    /**
     * Holds the views of one coupon row; the bind call in the constructor fills the annotated
     * fields from itemView by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_coupon_left)
        RelativeLayout rlCouponLeft;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_coupon_type)
        TextView tvCouponType;
        @BindView(R.id.tv_limit)
        TextView tvLimit;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_value_tag)
        TextView tvValueTag;
        @BindView(R.id.tv_period)
        TextView tvPeriod;
        @BindView(R.id.cpv)
        CirclePercentView cpv;
        @BindView(R.id.tv_get_coupon)
        TextView tvGetCoupon;
        @BindView(R.id.rl_coupon_right)
        RelativeLayout rlCouponRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
