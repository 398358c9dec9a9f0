/*
 * Lists members in a RecyclerView, one row each with name, discount and amount. An amount of 0 or
 * a discount of 10 is shown as a dash instead of the number. setList swaps the data and redraws
 * every row.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.Member;

import java.util.List;

public class MemberPathAdapter extends RecyclerView.Adapter<MemberPathAdapter.MemberPathViewHolder> {

    private Context context;
    private List<Member> list;

    public MemberPathAdapter(Context context, List<Member> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<Member> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MemberPathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_path, parent, false);
        return new MemberPathViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberPathViewHolder holder, int position) {
        // Zero amount prints a dash; any other amount is cast to int, which drops any fractional
        // part before display.
        if (0 == list.get(position).getAmount()) {
            holder.tvAmount.setText("———");
        } else {
            holder.tvAmount.setText((int) list.get(position).getAmount() + "");

        }
        // A discount of exactly 10 prints a dash; other values are printed as they are, so 9.5
        // shows as "9.5".
        if (10 == list.get(position).getDiscount()) {
            holder.tvDiscount.setText("——");
        } else {
            holder.tvDiscount.setText(list.get(position).getDiscount() + "");

        }
        holder.tvName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the binding class can assign them; ButterKnife.bind fills them
     * when the holder is created.
     */
    static class MemberPathViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public MemberPathViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
