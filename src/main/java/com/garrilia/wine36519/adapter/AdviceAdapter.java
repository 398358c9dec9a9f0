package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilia.wine36519.bean.Advice;

import java.util.List;

/**
 * Adapter for a list of feedback entries. No screen uses it yet.
 */
public class AdviceAdapter extends RecyclerView.Adapter<AdviceAdapter.AdviceViewHolder> {
    private Context context;
    private List<Advice> list;

    public AdviceAdapter(Context context, List<Advice> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdviceViewHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(AdviceViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class AdviceViewHolder extends RecyclerView.ViewHolder {
        AdviceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
