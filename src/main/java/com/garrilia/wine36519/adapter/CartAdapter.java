/*
 * Lists cart goods, one item_cart row per StoreGood, showing its name, its count and a price after
 * a ¥ sign. Taps on the add and subtract icons are forwarded to a SelectGoodsListener, and the
 * adapter changes no counts itself. The price shown depends on the hosting context: the activity
 * price under BuyGiveActivity or MainActivity, and the reference price under StoreDetailActivity.
 * Under StoreDetailActivity an add is passed on only while the displayed count is below the good's
 * total stock. Otherwise a short toast reports that stock is insufficient.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.home.BuyGiveActivity;
import com.garrilia.wine36519.activity.home.StoreDetailActivity;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    private Context context;
    private List<StoreGood> list;
    private SelectGoodsListener listener;

    public CartAdapter(Context context, List<StoreGood> list) {
        this.context = context;
        this.list = list;
        // This constructor requires the context itself to implement SelectGoodsListener. If it
        // does not, this cast throws ClassCastException.
        listener = (SelectGoodsListener) context;
    }

    public CartAdapter(Context context, List<StoreGood> list, SelectGoodsListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }


    public void setList(List<StoreGood> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter reads from, so any changes a caller makes to it
     * appear in the rows only after a notify call.
     */
    public List<StoreGood> getList() {
        return list;
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
        return new CartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        // The number is turned into text by concatenating it with an empty string, so a count of 3
        // displays as "3".
        holder.tvCount.setText(list.get(position).getNumber() + "");
        // The price text is the ¥ sign followed by the result of ViewUtils.setDoubleValue applied
        // to the price that this context selects.
        if (context instanceof BuyGiveActivity || context instanceof MainActivity) {
            holder.carPrice.setText("\u00A5" + ViewUtils.setDoubleValue(list.get(position).getActivityPrice()));
        } else {
            if (context instanceof StoreDetailActivity) {
                holder.carPrice.setText("\u00A5" + ViewUtils.setDoubleValue(list.get(position).getReferencePrice()));
            }
        }
        holder.tvName.setText(list.get(position).getName());
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof StoreDetailActivity) {
                    // The stock check parses the count from the row's text, not from the good.
                    // With text "4" and total stock 5, 4 < 5 passes and the add goes through. With
                    // text "5", 5 < 5 fails and the toast is shown instead.
                    if (Integer.valueOf(holder.tvCount.getText().toString()) < list.get(position).getTotalStock()) {
                        listener.addFromCart(list.get(position));
                    } else {
                        ToastUtils.showShort(context,"库存不足");
                    }
                } else {
                    // Outside StoreDetailActivity every add goes to the listener without any stock
                    // check.
                    listener.addFromCart(list.get(position));
                }
            }
        });
        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtract is never limited here; any lower bound on the count is left to the
                // listener.
                listener.subFromCart(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class CartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.car_price)
        TextView carPrice;
        @BindView(R.id.iv_sub)
        ImageView ivSub;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public CartViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
