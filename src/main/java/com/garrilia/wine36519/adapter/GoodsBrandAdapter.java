/*
 * Lists brands one per row and keeps a single selected index, drawn as the selected state of that
 * row's frame. A tap on a row does not move the selection itself: it reports the position and the
 * brand to every registered onItemSelectedListener. Callers change the highlight through
 * setSelectedNum.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.GoodsBrand;

import java.util.ArrayList;
import java.util.List;

public class GoodsBrandAdapter extends RecyclerView.Adapter<GoodsBrandAdapter.GoodsBrandViewHolder> {

    private static final String TAG = "TypeAdapter";

    private Context context;

    private List<GoodsBrand> list;

    /**
     * Index of the selected row, or -1 when the adapter was built with an empty list.
     */
    private int mSelectedNum;
    private List<onItemSelectedListener> mSelectedListenerList;

    /**
     * 增加选中监听器
     * @param listener listener
     */
    public void addItemSelectedListener(onItemSelectedListener listener) {
        if (mSelectedListenerList != null) {
            // The same listener may be added twice and is then notified twice; removing it takes
            // out one occurrence.
            mSelectedListenerList.add(listener);
        }
    }

    /**
     * 移除选中监听器
     * @param listener listener
     */
    public void removeItemSelectedListener(onItemSelectedListener listener) {
        if (mSelectedListenerList != null && !mSelectedListenerList.isEmpty()) {
            mSelectedListenerList.remove(listener);
        }
    }

    public GoodsBrandAdapter(Context context, List<GoodsBrand> list) {
        this.context = context;
        this.list = list;
        this.mSelectedNum = -1;
        this.mSelectedListenerList = new ArrayList<>();
        // A non-empty list starts with the first brand selected.
        if(list.size()>0)
            mSelectedNum = 0;
    }

    public void setList(List<GoodsBrand> list) {
        this.list = list;
        // Replacing the list always resets the selection to the first row.
        mSelectedNum = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsBrandAdapter.GoodsBrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_brand, parent, false);
        GoodsBrandViewHolder viewHolder = new GoodsBrandViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsBrandAdapter.GoodsBrandViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getBrand());
        // The selected state is set to true or false on every bind, so a recycled row never keeps
        // an old highlight.
        if (mSelectedNum == position) {
            holder.itemMain.setSelected(true);
        } else {
            holder.itemMain.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 记录选择结果
     * @param mSelectedNum selectnum
     */
    public void setSelectedNum(int mSelectedNum) {
        // Out-of-range indexes, including negative ones, are ignored and the current selection
        // stays. A valid index rebinds every row, so both the old and the new highlight are
        // redrawn.
        if (mSelectedNum < getItemCount() && mSelectedNum >= 0) {
            this.mSelectedNum = mSelectedNum;
            notifyDataSetChanged();
        }
    }

    public int getSelectedNum() {
        return this.mSelectedNum;
    }

    /**
     * 通知点击事件监听器
     * @param pos pos
     */
    private void notifyItemSelected(int pos) {
        Log.d(TAG, "haha   " + mSelectedListenerList.isEmpty());
        if (mSelectedListenerList != null && !mSelectedListenerList.isEmpty()) {
            for (onItemSelectedListener item : mSelectedListenerList) {
                // Listeners are called in the order they were added.
                item.onLeftItemSelected(pos, list.get(pos));
            }
        }
    }

    class GoodsBrandViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_main)
        FrameLayout itemMain;

        public GoodsBrandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time. NO_POSITION, which a row reports while
                    // it is being removed or while the data is being updated, skips notification.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        notifyItemSelected(pos);
                    }
                }
            });
        }
    }

    /**
     * Callback for taps on a brand row, receiving the tapped position and its brand.
     */
    public interface onItemSelectedListener {
        /**
         * 点击事件
         * @param pos pos
         */
        void onLeftItemSelected(int pos, GoodsBrand bean);
    }
}
