/*
 * Feeds keyword tags to a tag container, one TextView row per Tag showing its keyword. getView
 * inflates a row only when no convertView is offered; otherwise it reuses the ViewHolder kept in
 * that view's tag. setSingleSelection marks one view selected and clears the selected state of the
 * other children of a TagCloudLayout.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.Tag;
import com.garrilia.wine36519.view.TagCloudLayout;

import java.util.List;

public class SearchTagAdapter extends BaseAdapter {

    private static final String TAG = "SearchTagAdapter";

    private Context mContext;
    private List<Tag> list;

    public SearchTagAdapter(Context context, List<Tag> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and asks observers to rebuild the views.
     */
    public void setTagList(List<Tag> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * With four tags and position 2, the passed view is selected and children 0, 1 and 3 are
     * deselected; child 2 is never touched, so the caller passes it as view. The layout needs a
     * child for each list index, since getChildAt returns null past the end.
     */
    public void setSingleSelection(View view, int position, TagCloudLayout tagCloudLayout) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                view.setSelected(true);
            } else {
                tagCloudLayout.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Tag getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvTag = (TextView) convertView.findViewById(R.id.tag_btn);
            // Storing the holder in the view's tag lets later reuse skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Log.d(TAG, "list.get( "+position+" )   "+ list.get(position));
        viewHolder.tvTag.setText(list.get(position).getKeyword());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTag;
    }
}
