/*
 * Shows a list of StoreGood items as RecyclerView rows, each with an image, name, reference price,
 * stock count and a quantity stepper. The hosting Context doubles as the SelectGoodsListener that
 * receives the add, subtract and detail clicks. Quantity changes therefore happen outside the
 * adapter, and the rows reflect them only when setList or another notify call triggers a rebind.
 * onBindViewHolder reads each item's number to decide whether the count and the minus button are
 * shown.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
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

public class WineCellarAdapter extends RecyclerView.Adapter<WineCellarAdapter.GiveProductViewHolder> {

    private static final String TAG = "GiveProductAdapter";
    /**
     * The list of backing items. It must be non-null, since the constructor and getItemCount call
     * size() on it.
     */
    private List<StoreGood> list;
    private Context context;
    private SelectGoodsListener listener;

    public WineCellarAdapter(Context context, List<StoreGood> list) {
        this.context = context;
        this.list = list;
        // The context must implement SelectGoodsListener, or this cast throws ClassCastException.
        // The click handling in onBindViewHolder also casts the same context to BuyGiveActivity.
        listener = (SelectGoodsListener) context;
        Log.d(TAG, "list.size   " + list.size());
    }

    public void setList(List<StoreGood> list){
        this.list = list;
        // Redraws every row, because nothing compares the new list with the previous one.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GiveProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_give_product, parent, false);
        return new GiveProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiveProductViewHolder holder, final int position) {
        holder.tvNum.setText("" + position);

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BuyGiveActivity)context).addTvAnim(holder.ivAdd);
            }
        });

        StoreGood good = list.get(position);

        // Only the first entry of a comma-separated image field is loaded, prefixed with
        // BASE_IMAGE_URL. For example, "a.jpg,b.jpg" loads BASE_IMAGE_URL + "a.jpg". With no
        // image, any pending load is cancelled and the drawable is cleared, so a recycled row does
        // not keep the previous item's picture.
        if (!TextUtils.isEmpty(good.getImageUrl())) {
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getImageUrl().split(",")[0], holder.ivProduct);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.ivProduct);
            holder.ivProduct.setImageDrawable(null);
        }

        holder.tvName.setText(good.getName());
        holder.tvSalePrice.setText("¥" + ViewUtils.setDoubleValue(good.getReferencePrice()));
        // The view named for the original price actually shows the item's stock count, after a
        // stock label.
        holder.tvOriginPrice.setText("库存：" + good.getInStock());

        // A zero or negative quantity hides both the count and the minus button. Both branches set
        // visibility explicitly because holders are reused across items and would otherwise keep
        // the last item's state.
        if (good.getNumber() <= 0) {// 处于隐藏
            holder.tvNum.setVisibility(View.GONE);
            holder.ivDecrease.setVisibility(View.GONE);
        } else {
            holder.ivDecrease.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(""+good.getNumber());
        }

        // click
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, while the item is read
                // from whatever list is current at click time. The listener also receives the plus
                // and minus views along with the item.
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

    static class GiveProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sale_price)
        TextView tvSalePrice;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.iv_decrease)
        ImageView ivDecrease;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public GiveProductViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class. The fields are
            // null until this line runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
