/*
 * Renders StoreGood items as RecyclerView rows with an image, name, reference price and a quantity
 * stepper, and marks items whose total stock is zero as sold out. The hosting Context must also be
 * the SelectGoodsListener that handles plus, minus and row clicks. Quantities are therefore
 * changed outside the adapter and appear on the next bind, for example after setList. Each bind
 * first restores the views that the sold-out case alters, then picks one of three states: sold
 * out, zero quantity, or a visible count.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.garrilia.wine36519.activity.home.BuyGiveActivity;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class WineClassifyAdapter extends RecyclerView.Adapter<WineClassifyAdapter.WineClassifyViewHolder> {
    private static final String TAG = "GiveProductAdapter";
    private List<StoreGood> list;
    private Context context;
    private SelectGoodsListener listener;

    public WineClassifyAdapter(Context context, List<StoreGood> list) {
        this.context = context;
        this.list = list;
        // The context must implement SelectGoodsListener, or this cast throws ClassCastException.
        listener = (SelectGoodsListener) context;
        Log.d(TAG, "list.size   " + list.size());
    }

    public void setList(List<StoreGood> list){
        this.list = list;
        // Forces a rebind of all rows. The new list must be non-null, because its size is logged
        // here and returned by getItemCount.
        this.notifyDataSetChanged();
        Log.d(TAG, "list.size   " + list.size());
    }

    @NonNull
    @Override
    public WineClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_wine_classify, parent, false);
        return new WineClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WineClassifyViewHolder holder, final int position) {
        holder.tvNum.setText("" + position);

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BuyGiveActivity)context).addTvAnim(holder.ivAdd);
            }
        });

        StoreGood good = list.get(position);

        if (!TextUtils.isEmpty(good.getImageUrl())) {
            // Loads only the first comma-separated entry after BASE_IMAGE_URL. The else branch
            // cancels any pending load and clears the drawable, so a recycled row shows no stale
            // image.
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + good.getImageUrl().split(",")[0], holder.ivProduct);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.ivProduct);
            holder.ivProduct.setImageDrawable(null);
        }

        holder.tvName.setText(good.getName());
        holder.tvSalePrice.setText("¥" + ViewUtils.setDoubleValue(good.getReferencePrice()));

        // Restores the plus button and the count color first. A recycled holder last used for a
        // sold-out item would otherwise keep the plus button hidden and the count text gray.
        holder.ivAdd.setVisibility(View.VISIBLE);
        holder.tvNum.setTextColor(holder.defaultNumColors);
        // Stock is checked before quantity, so a sold-out item shows the gray sold-out text with
        // no stepper even if its number is above zero.
        if (good.getTotalStock() == 0) {
            holder.ivDecrease.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText("已售罄");
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.gray_6));
        } else if (good.getNumber() == 0) {// 处于隐藏
            holder.tvNum.setVisibility(View.GONE);
            holder.ivDecrease.setVisibility(View.GONE);
        } else {// 显示数值
            holder.ivDecrease.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText("" + good.getNumber());
        }

        // click
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, while the item is read from the list
                // that is current when the click happens.
                listener.addFromGoods(holder.ivAdd, holder.ivDecrease, list.get(position), position);
            }
        });

        holder.ivDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.subFromGoods(holder.ivDecrease, list.get(position), position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.viewDetail(position,list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class WineClassifyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sale_price)
        TextView tvSalePrice;
        @BindView(R.id.iv_decrease)
        ImageView ivDecrease;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        /**
         * Holds tvNum's text colors as inflated, so the sold-out gray can be undone on a later
         * bind.
         */
        ColorStateList defaultNumColors;

        public WineClassifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured after ButterKnife.bind, because tvNum is null before that call.
            defaultNumColors = tvNum.getTextColors();
        }
    }
}
