/*
 * Renders StoreGood rows of an order: image, name, price and quantity. onBindViewHolder first
 * resets the parts a recycled holder may have changed. It then picks the price display from the
 * activity price and the screen hosting the list. Next it picks the quantity text from orderType.
 * Finally it loads the first image path, or clears the image when there is none.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.order.GetWineRecordActivity;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.OrderProductViewHolder> {

    private Context context;
    private List<StoreGood> list;
    /**
     * Set to -1 by the two-argument constructor, and left at Java's default 0 by the four-argument
     * one. Only the value 2 changes how quantities are shown.
     */
    private int orderType;
    private int goodsType;

    public OrderProductAdapter(Context context, List<StoreGood> list) {
        this.context = context;
        this.list = list;
        this.orderType = -1;
    }

    public OrderProductAdapter(Context context, List<StoreGood> list, int orderType) {
        this.context = context;
        this.list = list;
        this.orderType = orderType;
    }

    public OrderProductAdapter(Context context, List<StoreGood> list, int goodsType, boolean isShow) {
        this.context = context;
        this.list = list;
        this.goodsType = goodsType;
    }

    public void setList(List<StoreGood> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_product, parent, false);
        return new OrderProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderProductViewHolder holder, int position) {
        // Reset on every bind, because a holder reused from a fully taken row would otherwise stay
        // dimmed with the got marker showing.
        holder.ivGot.setVisibility(View.GONE);
        holder.ivGoods.setAlpha(1f);
        holder.tvName.setAlpha(1f);
        holder.tvPriceTitle.setAlpha(1f);
        holder.tvPrice.setAlpha(1f);
        holder.tvNum.setAlpha(1f);
        // The screen is chosen by the runtime class of the context. Inside GetWineRecordActivity
        // the price label, price and original price are all hidden.
        if (context instanceof GetWineRecordActivity) {
            // 领酒记录
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPriceTitle.setVisibility(View.GONE);
            holder.tvOriginPrice.setVisibility(View.GONE);
        } else {
            // Compares exactly against 0.0: any non-zero activity price counts as a discount.
            // Example: an activity price of 88 and a reference price of 128 show 88, plus "¥128"
            // with a strike-through line.
            if (0.0 != list.get(position).getActivityPrice()) {
                holder.tvPrice.setText(ViewUtils.setDoubleValue(list.get(position).getActivityPrice()));
                holder.tvOriginPrice.setVisibility(View.VISIBLE);
                holder.tvOriginPrice.setText("¥" + ViewUtils.setDoubleValue(list.get(position).getReferencePrice()));
                holder.tvOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // With no activity price, the reference price is shown alone and the original
                // price view is hidden.
                holder.tvPrice.setText(ViewUtils.setDoubleValue(list.get(position).getReferencePrice()));
                holder.tvOriginPrice.setVisibility(View.GONE);
            }
        }

        // This amounts to comparing orderType with 2, the pickup case.
        if (Integer.valueOf("2").intValue() == orderType) {
            // 提货
            holder.tvNum.setText("已取" + (list.get(position).getNumber() - list.get(position).getInStock()) + "瓶/总共" + list.get(position).getNumber() + "瓶");
            // inStock of 0 means every bottle has been taken. The row is faded to 30% opacity and
            // the got marker is shown.
            if (list.get(position).getInStock() == 0) {
                // 全部提完
                holder.ivGoods.setAlpha(0.3f);
                holder.tvName.setAlpha(0.3f);
                holder.tvPriceTitle.setAlpha(0.3f);
                holder.tvPrice.setAlpha(0.3f);
                holder.tvNum.setAlpha(0.3f);
                holder.ivGot.setVisibility(View.VISIBLE);
            }
        } else {
            // Every orderType other than 2 shows the quantity as "X" followed by number, for
            // example "X3".
            holder.tvNum.setText("X" + list.get(position).getNumber());
        }
        holder.tvName.setText(list.get(position).getName());
        // Only the first comma-separated entry of imageUrl is loaded, appended to a fixed host
        // prefix. An empty imageUrl clears the image.
        if (!TextUtils.isEmpty(list.get(position).getImageUrl())) {
            // Only the first comma-separated entry of imageUrl is loaded, appended to a fixed host
            // prefix. An empty imageUrl clears the image.
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getImageUrl().split(",") [0], holder.ivGoods);
        } else {
            // Cancelling the pending load stops an earlier request for this recycled view from
            // filling it in after it has been cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.ivGoods);
            holder.ivGoods.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static nested class with package-private fields, so the binding class in the same package
     * can assign them.
     */
    static class OrderProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_title)
        TextView tvPriceTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_got)
        ImageView ivGot;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;

        public OrderProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
