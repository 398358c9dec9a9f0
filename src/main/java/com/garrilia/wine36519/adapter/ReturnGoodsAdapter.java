/*
 * Shows goods in a sale-return detail list. Each row gets the good's first image, its name, its
 * reference price and its quantity. The holder's views come from ButterKnife, and setList swaps
 * the list and refreshes every row.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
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
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class ReturnGoodsAdapter extends RecyclerView.Adapter<ReturnGoodsAdapter.ReturnGoodsViewHolder> {

    private Context context;
    private List<StoreGood> list;

    public ReturnGoodsAdapter(Context context, List<StoreGood> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<StoreGood> list) {
        this.list = list;
        // Rebinds every row after the swap.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReturnGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sale_return_detail, parent, false);
        return new ReturnGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReturnGoodsViewHolder holder, int position) {
        // When imageUrl is empty, no load is started and the holder's image is cleared.
        if (!TextUtils.isEmpty(list.get(position).getImageUrl())) {
            // imageUrl may hold several paths separated by commas, and only the first is appended
            // to the base image URL; for example, "a.jpg,b.jpg" loads BASE_IMAGE_URL + "a.jpg".
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL +
                    list.get(position).getImageUrl().split(",")[0], holder.ivGoods);
        } else {
            // Holders are recycled, so without the cancel, a load started for an earlier row could
            // finish later and put that row's picture here.
            ImageLoader.getInstance().cancelDisplayTask(holder.ivGoods);
            holder.ivGoods.setImageDrawable(null);
        }
        holder.tvName.setText(list.get(position).getName());
        holder.tvPrice.setText(ViewUtils.setDoubleValue(list.get(position).getReferencePrice()));
        // Quantity gets an "X" prefix; for example, number 3 shows as "X3".
        holder.tvNum.setText("X" + list.get(position).getNumber());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ReturnGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_title)
        TextView tvPriceTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public ReturnGoodsViewHolder(View itemView) {
            super(itemView);
            // Fills the six view fields through
            // ReturnGoodsAdapter$ReturnGoodsViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
