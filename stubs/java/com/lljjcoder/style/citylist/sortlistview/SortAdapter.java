/*
 * Stand-in for the city list library (com.lljjcoder.style.citylist.sortlistview.SortAdapter): the
 * sorted city list, with the letter shown above the first city of each letter.
 */
package com.lljjcoder.style.citylist.sortlistview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    private final Context context;
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The first position whose sort letter is the given character, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * This stub ignores convertView and builds a new row for every call, unlike the library's
     * adapter, which reuses the recycled row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        SortModel model = list.get(position);
        if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
            TextView letter = new TextView(context);
            letter.setText(model.getSortLetters());
            letter.setTextColor(Color.DKGRAY);
            letter.setBackgroundColor(0xFFEDEDED);
            letter.setPadding(24, 8, 24, 8);
            row.addView(letter);
        }
        TextView name = new TextView(context);
        name.setText(model.getName());
        name.setTextColor(Color.BLACK);
        name.setTextSize(16);
        name.setPadding(24, 20, 24, 20);
        row.addView(name);
        return row;
    }
}
