/*
 * Shows one page of a longer HomeGridBean list in a grid, each cell with a name and an image. Page
 * mIndex covers up to mPagerSize items starting at mIndex * mPagerSize. getCount, getItem,
 * getItemId and getView all add that offset to the cell position.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.HomeGridBean;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
	private Context context;
	private List<HomeGridBean> lists;
	private int mIndex;
	private int mPagerSize;

	public MyGridViewAdapter(Context context, List<HomeGridBean> lists, int mIndex, int mPagerSize) {
		this.context = context;
		this.lists = lists;
		this.mIndex = mIndex;
		this.mPagerSize = mPagerSize;
	}
	public int getCount() {
		// Full pages report mPagerSize and the last page reports the remainder. With 10 items and
		// a page size of 8, page 0 shows 8 cells and page 1 shows 10 - 8 = 2.
		return lists.size() > (mIndex + 1) * mPagerSize ? mPagerSize : (lists.size() - mIndex * mPagerSize);
	}

	public HomeGridBean getItem(int position) {
		return lists.get(position + mIndex * mPagerSize);
	}

	public long getItemId(int position) {
		return position + mIndex * mPagerSize;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_view, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.item_name);
			holder.iv_nul =  (ImageView) convertView.findViewById(R.id.item_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int pos = position + mIndex * mPagerSize;
			holder.tv_name.setText(lists.get(pos).getName()+"");
		// getUrl is passed to setImageResource, so it holds a drawable resource id, not a web
		// address.
		holder.iv_nul.setImageResource(lists.get(pos).getUrl());
		return convertView;
	}


	static class ViewHolder {
		private TextView tv_name;
		private ImageView iv_nul;
	}
}
