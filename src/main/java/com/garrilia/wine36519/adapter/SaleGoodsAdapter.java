/*
 * Shows brands and their goods as one flat RecyclerView list: each brand takes a header row and is
 * followed by one row per StoreGood. The total row count is computed from the brand list in the
 * constructor and setList, and the position helpers walk that same list to turn a flat position
 * into a brand or a good. onBindViewHolder uses them to fill header or goods rows. Clicks on add,
 * decrease and the row itself are passed to the SelectGoodsListener with the holder's current
 * layout position.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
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
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class SaleGoodsAdapter extends RecyclerView.Adapter {
    private static final String TAG = "FoodAdapter";
    private Context context;
    private SelectGoodsListener listener;

    private List<GoodsBrand> list;
    private final int MENU_TYPE = 0;
    private final int DISH_TYPE = 1;
    private final int HEAD_TYPE = 2;
    /**
     * Cached number of rows, brands plus all their goods; for two brands with 2 and 3 goods it is
     * 2 + 5 = 7. It is recomputed only in the constructor and setList.
     */
    private int mItemCount;

    public SaleGoodsAdapter(Context context, List<GoodsBrand> list, SelectGoodsListener listener) {
        this.context = context;
        this.list = list;
        // Start from one header row per brand, then add each brand's goods.
        mItemCount = list.size();
        for (GoodsBrand menu : list) {
            mItemCount += menu.getStoreGoods().size();
        }
        this.listener = listener;
    }

    public void setList(List<GoodsBrand> list) {
        this.list = list;
        mItemCount = list.size();
        for (GoodsBrand menu : list) {
            mItemCount += menu.getStoreGoods().size();
        }
        // The row count is updated before notifying, so the RecyclerView reads the new size.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // x tracks the position of the next brand header; with brands of 2 and 3 goods, headers
        // sit at 0 and 3, so position 3 returns 0 and positions 1, 2 and 4 to 6 return 1.
        int x = 0;
        for (GoodsBrand menu : list) {
            if (position == x) {
                return 0;
            }
            x += menu.getStoreGoods().size() + 1;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is a brand header and gets the sticky-header layout; every other type gets a
        // goods row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_stick_header, parent,
                    false);
            return new TypeViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_give_product, parent,
                    false);
            return new GoodsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == MENU_TYPE) {
            TypeViewHolder menuViewHolder = (TypeViewHolder) holder;
            if (menuViewHolder != null) {
                GoodsBrand brand = getMenuByPosition(position);
                menuViewHolder.tvHeader.setText(brand.getBrand());
                // Header and goods rows both store their own position, as a string, in their
                // content description.
                menuViewHolder.stickHeader.setContentDescription(position + "");
            }
        } else {
            final GoodsViewHolder foodViewHolder = (GoodsViewHolder) holder;
            if (foodViewHolder != null) {
                final StoreGood storeGood = getDishByPosition(position);
                // Only the first entry of a comma-separated image path list is loaded, appended to
                // the base image URL.
                if (!TextUtils.isEmpty(storeGood.getImageUrl())) {
                    ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + storeGood.getImageUrl().split(",")[0],
                            foodViewHolder.ivProduct);
                } else {
                    // Without a URL, any pending load for this recycled ImageView is cancelled and
                    // its old picture cleared, so it does not show another good's image.
                    ImageLoader.getInstance().cancelDisplayTask(foodViewHolder.ivProduct);
                    foodViewHolder.ivProduct.setImageDrawable(null);
                }
                foodViewHolder.tvName.setText(storeGood.getName());
                foodViewHolder.tvSalePrice.setText("¥" + ViewUtils.setDoubleValue(storeGood.getActivityPrice()));
                foodViewHolder.tvOriginPrice.setText("¥" + ViewUtils.setDoubleValue(storeGood.getReferencePrice()));
                foodViewHolder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                foodViewHolder.itemView.setContentDescription(position + "");

                // A stock of zero hides both buttons and shows the sold-out label in gray,
                // whatever the selected number is.
                if (storeGood.getTotalStock() == 0) {
                    foodViewHolder.ivDecrease.setVisibility(View.GONE);
                    foodViewHolder.ivAdd.setVisibility(View.GONE);
                    foodViewHolder.tvNum.setVisibility(View.VISIBLE);
                    foodViewHolder.tvNum.setText("已售罄");
                    foodViewHolder.tvNum.setTextColor(context.getResources().getColor(R.color.gray_6));
                } else {
                    // a recycled sold-out row may have hidden the add button
                    foodViewHolder.ivAdd.setVisibility(View.VISIBLE);
                    if (storeGood.getNumber() == 0) {
                        foodViewHolder.tvNum.setVisibility(View.GONE);
                        foodViewHolder.ivDecrease.setVisibility(View.GONE);
                    } else {
                        foodViewHolder.ivDecrease.setVisibility(View.VISIBLE);
                        foodViewHolder.tvNum.setVisibility(View.VISIBLE);
                        foodViewHolder.tvNum.setText(storeGood.getNumber() + "");
                        // Restores the color captured when the holder was created, since a
                        // sold-out bind may have grayed this TextView.
                        foodViewHolder.tvNum.setTextColor(foodViewHolder.defaultNumColors);
                    }
                }


                // Listeners are set again on every bind so a recycled holder reports the good it
                // now shows; the position is read at click time through getLayoutPosition, not the
                // bound position.
                foodViewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.addFromGoods(foodViewHolder.ivAdd, foodViewHolder.ivDecrease, storeGood, foodViewHolder.getLayoutPosition());
                    }
                });

                foodViewHolder.ivDecrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.subFromGoods(foodViewHolder.ivDecrease, storeGood, foodViewHolder.getLayoutPosition());
                    }
                });
                foodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.viewDetail(foodViewHolder.getLayoutPosition(), storeGood);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    /**
     * Returns the brand whose header is exactly at realPosition, or null for goods rows and
     * positions past the end.
     */
    public GoodsBrand getMenuByPosition(int realPosition) {
        int x = 0;
        for (GoodsBrand menu : list) {
            if (realPosition == x) {
                return menu;
            }
            x += menu.getStoreGoods().size() + 1;
        }
        return null;
    }


    // Each brand occupies one header row followed by its goods rows.
    public StoreGood getDishByPosition(int realPosition) {
        // realPosition is shifted down by each brand's row count until it falls inside one brand's
        // goods; with brands of 2 and 3 goods, position 5 becomes 2 at the second brand and
        // returns its good at index 1. Header positions end at 0 or below and return null.
        for (GoodsBrand menu : list) {
            if (realPosition > 0 && realPosition <= menu.getStoreGoods().size()) {
                return menu.getStoreGoods().get(realPosition - 1);
            }
            realPosition -= menu.getStoreGoods().size() + 1;
        }
        return null;
    }
    /**
     * Returns the brand that owns realPosition, whether it is the header or one of its goods; with
     * brands of 2 and 3 goods, positions 0 to 2 give the first, 3 to 6 the second, and anything
     * after gives null.
     */
    public GoodsBrand getMenuOfMenuByPosition(int realPosition) {
        for (GoodsBrand menu : list) {
            if (realPosition == 0) {
                return menu;
            }
            if (realPosition > 0 && realPosition <= menu.getStoreGoods().size()) {
                return menu;
            }
            realPosition -= menu.getStoreGoods().size() + 1;
        }
        return null;
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sale_price)
        TextView tvSalePrice;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.iv_decrease)
        ImageView ivDecrease;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        /**
         * Text colors of tvNum as inflated, read right after binding so a later bind can undo the
         * gray used for sold-out rows.
         */
        ColorStateList defaultNumColors;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultNumColors = tvNum.getTextColors();
        }
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stick_header)
        FrameLayout stickHeader;
        @BindView(R.id.tv_header)
        TextView tvHeader;

        public TypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
