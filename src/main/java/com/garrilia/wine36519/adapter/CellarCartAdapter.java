/*
 * Lists cellar cart goods, one item_cart row per StoreGood, with its name, its count and its
 * reference price after a ¥ sign. Taps on the add and subtract icons are passed straight to a
 * SelectGoodsListener, with no stock check or toast on either. The hosting context must implement
 * that listener, because the constructor casts it. The adapter changes no counts itself; new
 * counts appear only after setList supplies a list.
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
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class CellarCartAdapter extends RecyclerView.Adapter<CellarCartAdapter.CartViewHolder> {

    private Context context;
    private List<StoreGood> list;
    private SelectGoodsListener listener;

    public CellarCartAdapter(Context context, List<StoreGood> list) {
        this.context = context;
        this.list = list;
        // Throws ClassCastException if the context does not implement SelectGoodsListener.
        listener = (SelectGoodsListener) context;
    }

    public void setList(List<StoreGood> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list the adapter reads from, not a copy.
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
        // Concatenating with an empty string turns the number into text, so a count of 3 shows as
        // "3".
        holder.tvCount.setText(list.get(position).getNumber() + "");
        // The price is always the reference price, whatever the hosting context is.
        holder.carPrice.setText("\u00A5" + ViewUtils.setDoubleValue(list.get(position).getReferencePrice()));
        holder.tvName.setText(list.get(position).getName());
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.addFromCart(list.get(position));
            }
        });
        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
