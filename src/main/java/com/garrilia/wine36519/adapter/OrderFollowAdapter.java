package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.Trace;

import java.util.List;

/**
 * Adapter for an order's tracking steps. Each row shows what happened and when; the newest step
 * is drawn in the theme colour.
 */
public class OrderFollowAdapter extends RecyclerView.Adapter<OrderFollowAdapter.OrderFollowViewHolder> {
    private Context context;
    private List<Trace> list;

    public OrderFollowAdapter(Context context, List<Trace> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<Trace> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OrderFollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(30, 20, 30, 20);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OrderFollowViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(OrderFollowViewHolder holder, int position) {
        Trace trace = list.get(position);
        int color = context.getResources().getColor(position == 0 ? R.color.base_color : R.color.gray_6);
        holder.tvContent.setText(trace.getContent());
        holder.tvContent.setTextColor(color);
        holder.tvTime.setText(trace.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class OrderFollowViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTime;

        OrderFollowViewHolder(LinearLayout itemView) {
            super(itemView);
            tvContent = new TextView(itemView.getContext());
            tvContent.setTextSize(14);
            tvTime = new TextView(itemView.getContext());
            tvTime.setTextSize(12);
            tvTime.setTextColor(itemView.getResources().getColor(R.color.gray_B0));
            itemView.addView(tvContent);
            itemView.addView(tvTime);
        }
    }
}
