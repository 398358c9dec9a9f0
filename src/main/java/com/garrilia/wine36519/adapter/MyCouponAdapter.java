/*
 * Lists a user's coupons and vouchers in a RecyclerView and draws each row as active, used or
 * expired. onBindViewHolder picks texts, colors and backgrounds from the item's type, effective
 * and used flags. It clears the action label's listener on each bind so recycled rows keep no
 * stale clicks. Taps depend on the host: with no operate string, an active type-0 coupon's 立即使用
 * opens MainActivity on the sale tab, and inside SelectCouponActivity tapping a row returns that
 * coupon as the activity result and closes it.
 */
package com.garrilia.wine36519.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.home.SelectCouponActivity;
import com.garrilia.wine36519.bean.Coupon;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.LocationUtils;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {

    private Activity activity;
    private List<Coupon> list;
    private static final String TAG = "MyCouponAdapter";
    /**
     * Optional mode string. When non-empty, active type-0 coupons get no 立即使用 click. The
     * two-argument constructor leaves it null, which TextUtils.isEmpty treats as empty.
     */
    private String operate;

    /**
     * Logs list.size(), so list must not be null here.
     */
    public MyCouponAdapter(Activity activity, List<Coupon> list) {
        Log.d(TAG, "list.size" + list.size());
        this.activity = activity;
        this.list = list;

    }

    public MyCouponAdapter(Activity activity, List<Coupon> list, String operate) {
        Log.d(TAG, "list.size" + list.size());
        this.activity = activity;
        this.list = list;
        this.operate = operate;
    }

    /**
     * Replaces the list by reference and redraws every row; operate and the host activity stay the
     * same.
     */
    public void setData(List<Coupon> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_money_tag)
        TextView tvMoneyTag;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.tv_coupon_type)
        TextView tvCouponType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_limit)
        TextView tvLimit;
        @BindView(R.id.tv_period)
        TextView tvPeriod;
        @BindView(R.id.tv_operate)
        TextView tvOperate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Appending "" makes the amount a String before it reaches setText.
        holder.tvMoney.setText(list.get(position).getCouponAmount() + "");
        holder.tvCouponType.setText(list.get(position).getCouponType());
        holder.tvName.setText(list.get(position).getName());
        // Builds the threshold text; for example, a limited amount of 100 gives 满100可用.
        holder.tvLimit.setText("满" + list.get(position).getLimitedAmount() + "可用");
        // Keeps the first ten characters of the start and end times, joined by ~. Each time string
        // must have at least ten characters, or substring throws StringIndexOutOfBoundsException.
        holder.tvPeriod.setText(list.get(position).getEffectiveStartTime().substring(0, 10) + "~" + list.get(position).getEffectiveEndTime().substring(0, 10));
        // Drops the listener and clickability a recycled holder may carry. Only the active type-0
        // branch with empty operate sets a new listener, and setOnClickListener makes the view
        // clickable again.
        holder.tvOperate.setOnClickListener(null);
        holder.tvOperate.setClickable(false);
        // Type 0 is drawn as 优惠券 and every other type as 代金券. In both, a row is active only when
        // it is effective and not used. Otherwise used takes precedence over expired, so an
        // ineffective but used item reads 已使用.
        if (list.get(position).getType() == 0) {
            holder.tvType.setText("优惠券");
            if (list.get(position).isIsEffective() && !list.get(position).isIsUsed()) {
                holder.tvCouponType.setBackgroundResource(R.drawable.bg_coupon_type);
                holder.tvOperate.setBackgroundResource(R.drawable.bg_to_use);
                holder.tvLimit.setTextColor(activity.getResources().getColor(R.color.bg_coupon));
                holder.tvOperate.setText("立即使用");
                holder.tvOperate.setTextColor(activity.getResources().getColor(R.color.bg_coupon));
                holder.rlLeft.setBackgroundResource(R.mipmap.ic_coupon_left);
                holder.rlRight.setBackgroundResource(R.mipmap.ic_coupon_right);
                //去使用
                if (TextUtils.isEmpty(operate)) {
                    holder.tvOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            // CLEAR_TOP removes the activities above an existing MainActivity in
                            // the task instead of stacking another one on top. The extra selects
                            // the sale fragment.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("show_fragment_position", Constants.ID_FRAGMENT_SALE);
                            activity.startActivity(intent);
                        }
                    });
                }
            } else {
                holder.tvCouponType.setBackgroundResource(R.drawable.bg_coupon_type_overdue);
                holder.tvOperate.setBackgroundResource(R.drawable.bg_to_use_overdue);
                holder.tvLimit.setTextColor(activity.getResources().getColor(R.color.gray_B0));
                holder.rlLeft.setBackgroundResource(R.mipmap.ic_coupon_left_overdue);
                holder.rlRight.setBackgroundResource(R.mipmap.ic_coupon_right_overdue);
                if (list.get(position).isIsUsed()) {
                    holder.tvOperate.setText("已使用");
                } else {
                    holder.tvOperate.setText("已过期");
                }
                holder.tvOperate.setTextColor(activity.getResources().getColor(R.color.gray_B0));
            }
        } else {
            // Active vouchers get voucher artwork and colors, but their action label gets no click
            // listener in any mode.
            holder.tvType.setText("代金券");
            if (list.get(position).isIsEffective() && !list.get(position).isIsUsed()) {
                holder.rlLeft.setBackgroundResource(R.mipmap.ic_voucher_left);
                holder.rlRight.setBackgroundResource(R.mipmap.ic_voucher_right);
                holder.tvOperate.setText("立即使用");
                holder.tvOperate.setTextColor(activity.getResources().getColor(R.color.bg_voucher));
                holder.tvCouponType.setBackgroundResource(R.drawable.bg_voucher_type);
                holder.tvOperate.setBackgroundResource(R.drawable.bg_to_use_voucher);
                holder.tvLimit.setTextColor(activity.getResources().getColor(R.color.bg_voucher));
            } else {
                // Inactive vouchers use the same overdue backgrounds and gray colors as inactive
                // coupons.
                holder.rlLeft.setBackgroundResource(R.mipmap.ic_coupon_left_overdue);
                holder.rlRight.setBackgroundResource(R.mipmap.ic_coupon_right_overdue);
                if (list.get(position).isIsUsed()) {
                    holder.tvOperate.setText("已使用");
                } else {
                    holder.tvOperate.setText("已过期");
                }
                holder.tvOperate.setTextColor(activity.getResources().getColor(R.color.gray_B0));
                holder.tvCouponType.setBackgroundResource(R.drawable.bg_coupon_type_overdue);
                holder.tvOperate.setBackgroundResource(R.drawable.bg_to_use_overdue);
                holder.tvLimit.setTextColor(activity.getResources().getColor(R.color.gray_B0));
            }
        }
        //选择优惠券
        if (activity instanceof SelectCouponActivity) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity's own launching intent is reused as the result, so its original
                    // extras go back together with selected_coupon.
                    Intent intent = activity.getIntent();
                    // The cast requires Coupon to implement Parcelable; otherwise the tap throws
                    // ClassCastException.
                    intent.putExtra("selected_coupon", (Parcelable) list.get(position));
                    activity.setResult(Activity.RESULT_OK, intent);
                    LocationUtils.cancel(activity);
                    activity.finish();
                }
            });
        }
        list.get(position).isIsUsed();
        if (list.get(position).isIsEffective()) {
            list.get(position).isIsUsed();
        }

    }

    @Override
    public int getItemCount() {
        // list must be non-null; setData stores whatever it is given.
        return list.size();
    }
}
