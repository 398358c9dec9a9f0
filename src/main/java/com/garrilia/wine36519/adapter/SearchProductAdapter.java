/*
 * Lists search results as one row per StoreGood, showing its first image, name and reference
 * price; setList swaps the backing list and redraws every row.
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

import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.SearchProductViewHolder> {
    private List<StoreGood> list;
    private Context context;

    public SearchProductAdapter(Context context, List<StoreGood> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<StoreGood> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_product, parent, false);
        return new SearchProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchProductViewHolder holder, int position) {
        // As in SaleGoodsAdapter, only the first comma-separated image path is loaded, and an
        // empty URL cancels any pending load and clears the recycled ImageView.
        if (!TextUtils.isEmpty(list.get(position).getImageUrl())) {
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getImageUrl().split(",")[0],
                    holder.ivProduct);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.ivProduct);
            holder.ivProduct.setImageDrawable(null);
        }
        holder.tvName.setText(list.get(position).getName());
        // The reference price is concatenated as is, without the ViewUtils formatting the sale
        // list uses.
        holder.tvPrice.setText("¥" + list.get(position).getReferencePrice());
    }

    @Override
    public int getItemCount() {
        // Row count follows the current list directly, so no cached total is kept.
        return list.size();
    }

    static class SearchProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public SearchProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
