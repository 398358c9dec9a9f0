/*
 * Builds an outlined text label for each tag, choosing its colour from the colours list at the
 * same index. getView starts from the theme colour and uses the trimmed colour string only if it
 * is non-empty and parses. The chosen colour is then used for both the border drawable and the
 * text.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilia.wine36519.R;

import java.util.List;

/**
 * Adapter for the tags of a store or a product. tags and colors match by position, and a missing
 * colour falls back to the theme colour. The text and the outline share the colour.
 */
public class StoreTagAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> tags;
    private List<String> colors;

    public StoreTagAdapter(Context context, List<String> tags, List<String> colors) {
        this.mContext = context;
        this.tags = tags;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public String getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is made on every call and convertView is not reused.
        TextView tvTag = new TextView(mContext);
        int color = mContext.getResources().getColor(R.color.base_color);
        // The bounds check lets colors be shorter than tags: with three tags and two colours, the
        // third tag keeps the theme colour.
        String colorStr = position < colors.size() ? colors.get(position).trim() : "";
        if (!TextUtils.isEmpty(colorStr)) {
            try {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything else, which is caught so color keeps the
                // theme default.
                color = Color.parseColor(colorStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        GradientDrawable border = new GradientDrawable();
        // Stroke width, corner radius and padding are in pixels; the text size below is in sp.
        border.setStroke(2, color);
        border.setCornerRadius(6);
        tvTag.setBackground(border);
        tvTag.setTextColor(color);
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvTag.setPadding(8, 2, 8, 2);
        tvTag.setText(tags.get(position));
        return tvTag;
    }
}
