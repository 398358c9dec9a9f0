/*
 * Shows each string of a caller-owned list as a padded gray text row in a RecyclerView and reports
 * a tapped row back through the caller's Handler. The list and handler are kept by reference, so
 * edits to the list appear only after the caller notifies the adapter. Every bind installs a fresh
 * click listener that captures that row's text.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilia.wine36519.R;

import java.util.List;

/**
 * Adapter for the address search history. A tap sends the entry to the handler as Message.obj.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {
    private Context context;
    private List<String> history;
    private Handler handler;

    public SearchHistoryAdapter(Context context, List<String> history, Handler handler) {
        this.context = context;
        this.history = history;
        this.handler = handler;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code, not inflated, so the padding values are pixels while
        // setTextSize(14) is in sp.
        TextView textView = new TextView(context);
        textView.setPadding(30, 24, 30, 24);
        textView.setTextSize(14);
        textView.setTextColor(context.getResources().getColor(R.color.gray_3));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SearchHistoryViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        // The keyword is final so the listener can capture it; rebinding a recycled holder
        // replaces the listener, so a tap always sends the row's current text.
        final String keyword = history.get(position);
        ((TextView) holder.itemView).setText(keyword);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obtainMessage reuses a pooled Message already targeted at this handler; what and
                // arg fields stay at their defaults, so the receiver sees only obj.
                Message message = handler.obtainMessage();
                message.obj = keyword;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        SearchHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
