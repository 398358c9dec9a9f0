/*
 * Shows goods grouped by brand as one flat list in which each brand contributes a header row
 * followed by one row per good. Position lookups walk the brand list and subtract each brand's
 * block of goods count plus one rows, so no separate index is kept. The quantity buttons and row
 * taps change no data here; they pass the good, the views and the position to the
 * SelectGoodsListener that the hosting context must implement. The cached row count is refreshed
 * only through setList.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.bean.GoodsBrand;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter {

    private static final String TAG = "FoodAdapter";

    /**
     * View types: MENU_TYPE marks brand header rows and DISH_TYPE marks goods rows.
     */
    private final int MENU_TYPE = 0;
    private final int DISH_TYPE = 1;
    private final int HEAD_TYPE = 2;
    private SelectGoodsListener listener;
    private Context context;

    private List<GoodsBrand> list;
    /**
     * Total number of rows: one per brand plus one per good. It is recomputed only in the
     * constructor and in setList.
     */
    private int mItemCount;

    public GoodsAdapter(Context context, List<GoodsBrand> list) {
        this.context = context;
        this.list = list;
        // The context must implement SelectGoodsListener, or this cast throws ClassCastException.
        this.listener = (SelectGoodsListener) context;
        this.mItemCount = list.size();
        // Example: two brands with 2 and 3 goods give 2 + 2 + 3 = 7 rows.
        for (GoodsBrand bean : list) {
            mItemCount += bean.getStoreGoods().size();
        }
    }

    public void setList(List<GoodsBrand> list) {
        this.list = list;
        this.mItemCount = list.size();
        for (GoodsBrand bean : list) {
            mItemCount += bean.getStoreGoods().size();
        }
        // The row count and the header positions may all have moved, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a header only when it equals the start of some brand's block. With goods
        // counts 2 and 3, headers sit at 0 and 3, so position 5 matches neither and is treated as
        // a good. Any position past all headers also falls through to DISH_TYPE.
        int flag = 0;
        for (GoodsBrand bean : list) {
            if (position == flag) {
                return MENU_TYPE;
            }
            flag += bean.getStoreGoods().size() + 1;
        }
        return DISH_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MENU_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_stick_header, parent, false);
            TypeViewHolder viewHolder = new TypeViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
            GoodsViewHolder viewHolder = new GoodsViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == MENU_TYPE) {
            final TypeViewHolder viewHolder = (TypeViewHolder) holder;
            if (viewHolder == null) {
                return;
            }
            viewHolder.tvHeader.setText(getMenuByPosition(position).getBrand());
            // Stores the adapter position as text on the header view; goods rows do the same on
            // itemView.
            viewHolder.stickHeader.setContentDescription(position + "");
        } else {
            final GoodsViewHolder foodHolder = (GoodsViewHolder) holder;
            if (foodHolder == null) {
                return;
            }
            final StoreGood storeGood = getDishByPosition(position);
            if (!TextUtils.isEmpty(storeGood.getImageUrl())) {
                // Only the first of the comma-separated image paths is shown, appended to the base
                // image address.
                ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + storeGood.getImageUrl().split(",")[0], foodHolder.ivProduct);
            } else {
                // Cancels any pending load on this recycled image view so that an earlier row's
                // image cannot arrive later, then clears the image.
                ImageLoader.getInstance().cancelDisplayTask(foodHolder.ivProduct);
                foodHolder.ivProduct.setImageDrawable(null);
            }
            foodHolder.tvName.setText(storeGood.getName());
            foodHolder.tvSalePrice.setText("¥" + ViewUtils.setDoubleValue(storeGood.getReferencePrice()));
            foodHolder.itemView.setContentDescription(position + "");
            // Zero total stock shows the sold-out text in gray and hides both buttons, so neither
            // can be pressed.
            if (storeGood.getTotalStock() == 0) {
                foodHolder.ivDecrease.setVisibility(View.GONE);
                foodHolder.ivAdd.setVisibility(View.GONE);
                foodHolder.tvNum.setVisibility(View.VISIBLE);
                foodHolder.tvNum.setText("已售罄");
                foodHolder.tvNum.setTextColor(this.context.getResources().getColor(R.color.gray_6));
            } else {
                // a recycled holder may still have the add button hidden from a sold-out item
                foodHolder.ivAdd.setVisibility(View.VISIBLE);
                // Restores the colour captured when the holder was created, undoing the gray a
                // recycled sold-out row may have left.
                foodHolder.tvNum.setTextColor(foodHolder.defaultNumColors);
                // A zero count hides the count and the minus button, leaving only the plus button.
                if (storeGood.getNumber() == 0) {
                    foodHolder.tvNum.setVisibility(View.GONE);
                    foodHolder.ivDecrease.setVisibility(View.GONE);
                } else
                {
                    foodHolder.ivDecrease.setVisibility(View.VISIBLE);
                    foodHolder.tvNum.setVisibility(View.VISIBLE);
                }
                foodHolder.tvNum.setText(storeGood.getNumber() + "");
            }
            // The listeners are replaced on every bind and capture this row's good. The position
            // they pass on is read at click time with getLayoutPosition.
            foodHolder.ivAdd.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The count is read back from tvNum, which holds a number here because the
                    // plus button is hidden whenever the sold-out text is shown. With 3 in the
                    // cart and a stock of 3, nothing is added and a toast appears instead.
                    if(Integer.valueOf(foodHolder.tvNum.getText().toString()) < storeGood.getTotalStock())
                    listener.addFromGoods(foodHolder.ivAdd, foodHolder.ivDecrease, storeGood, foodHolder.getLayoutPosition());
                    else
                        ToastUtils.showShort(context,"库存不足");
                }
            });
            foodHolder.ivDecrease.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.subFromGoods(foodHolder.ivDecrease, storeGood, foodHolder.getLayoutPosition());
                }
            });
            foodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.viewDetail(foodHolder.getLayoutPosition(), storeGood);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    public GoodsBrand getMenuByPosition(int positon) {
        // Returns the brand whose header sits at exactly this position, or null for a goods row or
        // an out-of-range position.
        int flag = 0;
        for (GoodsBrand bean : list) {
            if (positon == flag) {
                return bean;
            }
            flag += bean.getStoreGoods().size() + 1;
        }
        return null;
    }


    public StoreGood getDishByPosition(int positon) {
        // Shifts the position into each brand's block in turn: offset 0 is the header and offsets
        // 1 to size are goods. With goods counts 2 and 3, position 5 becomes 2 after the first
        // brand and yields the second good of the second brand. Header and out-of-range positions
        // return null.
        for (GoodsBrand bean : list) {
            if (positon > 0 && positon <= bean.getStoreGoods().size()) {
                return bean.getStoreGoods().get(positon - 1);
            }
            positon -= bean.getStoreGoods().size() + 1;
        }
        return null;
    }

    public GoodsBrand getMenuOfMenuByPosition(int position) {
        // Works like getDishByPosition but returns the owning brand for its header or for any of
        // its goods; position 5 above gives the second brand.
        for (GoodsBrand bean : list) {
            if (position == 0) {
                return bean;
            }
            if (position > 0 && position <= bean.getStoreGoods().size()) {
                return bean;
            }
            position -= bean.getStoreGoods().size() + 1;
        }
        return null;
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_header)
        TextView tvHeader;
        @BindView(R.id.stick_header)
        FrameLayout stickHeader;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sale_price)
        TextView tvSalePrice;
        @BindView(R.id.iv_decrease)
        ImageView ivDecrease;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        ColorStateList defaultNumColors;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind code recolours the count, so it holds the
            // layout's own text colours.
            defaultNumColors = tvNum.getTextColors();
        }
    }
}
