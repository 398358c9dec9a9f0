/*
 * Shows a list of StoreGood products as rows with an image, a name, a sale price, a struck-through
 * reference price and an add/decrease counter, and passes row actions to the hosting context. The
 * context must implement SelectGoodsListener and is cast to it once. Add, decrease and row clicks
 * call that listener with the clicked good and its position. The adapter never changes a good's
 * number itself; it only renders getNumber(). setList swaps the backing list and redraws every
 * row.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.home.BuyGiveActivity;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.listener.SelectGoodsListener;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class GiveProductAdapter extends RecyclerView.Adapter<GiveProductAdapter.GiveProductViewHolder> {
    private static final String TAG=GiveProductAdapter.class.getSimpleName();

    private Context context;
    private List<StoreGood> list;

    private SelectGoodsListener listener;

    public GiveProductAdapter(Context context, List<StoreGood> list) {
        this.context = context;
        this.list = list;

        // The cast throws ClassCastException unless the context implements SelectGoodsListener,
        // and the list must be non-null because size() is called right away.
        listener=(SelectGoodsListener)context;
        Log.d(TAG, "list.size   "+list.size());
    }


    public void setList(List<StoreGood> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GiveProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_give_product,parent,false);
        return new GiveProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GiveProductViewHolder holder, final int position) {
        holder.tvNum.setText(""+position);

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BuyGiveActivity)context).addTvAnim(holder.ivAdd);
            }
        });

        StoreGood good=list.get(position);
        if(!TextUtils.isEmpty(good.getImageUrl())){
            // Only the first entry of a comma-separated image list is shown: for "a.jpg,b.jpg" the
            // loader gets BASE_IMAGE_URL + "a.jpg". An empty or null URL skips loading, so the
            // view keeps whatever image the recycled row already held.
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL+good.getImageUrl().split(",")[0],holder.ivProduct);
        }
        holder.tvName.setText(good.getName());
        holder.tvSalePrice.setText("¥"+ViewUtils.setDoubleValue(good.getActivityPrice()));
        holder.tvOriginPrice.setText("¥"+ViewUtils.setDoubleValue(good.getReferencePrice()));
        // OR-ing in the strike-through flag keeps the paint's other flags intact.
        holder.tvOriginPrice.getPaint().setFlags(holder.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A stock of zero overrides the counter: both buttons hide and the count slot shows the
        // sold-out text in gray, whatever number the good holds.
        if(good.getTotalStock()==0){
            holder.ivDecrease.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText("已售罄");
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.gray_6));
        }else{
            // Rows are recycled, so visibility and text color are set again in every branch;
            // otherwise a row reused from a sold-out good would keep its hidden add button and
            // gray count.
            holder.ivAdd.setVisibility(View.VISIBLE);
            if(good.getNumber()==0){
                holder.tvNum.setVisibility(View.GONE);
                holder.ivDecrease.setVisibility(View.GONE);
            }else {
                holder.ivDecrease.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvNum.setText(""+good.getNumber());
                // Restores the color captured when the holder was created, undoing any gray left
                // by a sold-out bind.
                holder.tvNum.setTextColor(holder.defaultNumColors);
            }
        }

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, but the good is read from the
                // current list at click time.
                listener.addFromGoods(holder.ivAdd,holder.ivDecrease,list.get(position),position);
            }
        });

        holder.ivDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.subFromGoods(holder.ivDecrease,list.get(position),position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewDetail(position,list.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class GiveProductViewHolder extends RecyclerView.ViewHolder {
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
         * The count view's text colors as inflated, read before any bind can change them.
         */
        ColorStateList defaultNumColors;
        public GiveProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            defaultNumColors=tvNum.getTextColors();
        }
    }
}
