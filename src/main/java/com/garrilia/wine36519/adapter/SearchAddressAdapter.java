package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.utils.OnItemClickLisenter;

import java.util.List;

/**
 * Adapter for address search results. Each row shows the place name, with the search words
 * highlighted, and its full address; a tap reports the place's position.
 */
public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.SearchAddressViewHolder> {
    private Context context;
    private List<PoiItem> list;
    private String keyword = "";
    private OnItemClickLisenter onItemClickListener;

    public SearchAddressAdapter(Context context, List<PoiItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<PoiItem> list, String keyword) {
        this.list = list;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickLisenter onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public SearchAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(30, 20, 30, 20);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SearchAddressViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(SearchAddressViewHolder holder, final int position) {
        PoiItem item = list.get(position);
        SpannableString title = new SpannableString(item.getTitle() == null ? "" : item.getTitle());
        int start = TextUtils.isEmpty(keyword) ? -1 : title.toString().indexOf(keyword);
        if (start >= 0) {
            title.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.base_color)), start,
                    start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvTitle.setText(title);
        holder.tvAddress.setText(item.getSnippet());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class SearchAddressViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAddress;

        SearchAddressViewHolder(LinearLayout itemView) {
            super(itemView);
            tvTitle = new TextView(itemView.getContext());
            tvTitle.setTextSize(15);
            tvTitle.setTextColor(itemView.getResources().getColor(R.color.gray_3));
            tvAddress = new TextView(itemView.getContext());
            tvAddress.setTextSize(12);
            tvAddress.setTextColor(itemView.getResources().getColor(R.color.gray_6));
            itemView.addView(tvTitle);
            itemView.addView(tvAddress);
        }
    }
}
