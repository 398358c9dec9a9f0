/*
 * Shows one store's cart goods as RecyclerView rows and reports quantity, deletion and selection
 * changes to the server and to a shared Handler. Each row is bound from the StoreGood at its
 * position; its buttons call addToCart, decreaseFromCart or deleteFromCart, which queue a PUT
 * request on the application-wide Volley queue under this adapter's tag. Those three change the
 * list only when the server answers code "0", then refresh the rows and post a message: what 2 for
 * delete, 3 for add, 4 for decrease. Checkbox clicks change selection locally and post what 1 with
 * the list.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.TagCloudLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCartDetailAdapter extends RecyclerView.Adapter<HomeCartDetailAdapter.HomeCartDetailViewHolder> {

    /**
     * Used for inflating rows, loading tags, toasts and the request listeners.
     */
    private Context context;
    /**
     * The same list object the caller passed in, so removals made here are seen by the caller and
     * sent back to it in messages.
     */
    private List<StoreGood> list;
    /**
     * Serves both as the log tag and as the Volley request tag, so the owner can cancel this
     * adapter's requests by that tag.
     */
    private String tag;
    /**
     * Receives every change message; the owner decides what to do for each what code.
     */
    private Handler handler;
    /**
     * Holder of the outer store row, not of these item rows; it is passed back in delete, add and
     * decrease messages.
     */
    private HomeCartAdapter.HomeCartViewHolder holder;

    public HomeCartDetailAdapter(Context context, List<StoreGood> list, HomeCartAdapter.HomeCartViewHolder holder, String tag, Handler handler) {
        this.context = context;
        this.list = list;
        this.tag = tag;
        this.handler = handler;
        this.holder = holder;
    }

    /**
     * Swaps the list reference and redraws every row, so later removals act on the new list.
     */
    public void setList(List<StoreGood> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeCartDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_cart_detail, parent, false);
        return new HomeCartDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeCartDetailViewHolder holder, final int position) {

        // The image field may hold several comma-separated paths; only the first is shown, so
        // "a.jpg,b.jpg" loads BASE_IMAGE_URL + "a.jpg".
        if (!TextUtils.isEmpty(list.get(position).getImageUrl()))
            ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getImageUrl().split(",")[0], holder.ivGoods);
        else {
            // A recycled row may still have a load running for its previous good; cancelling it
            // and clearing the drawable keeps that old image from appearing here.
            ImageLoader.getInstance().cancelDisplayTask(holder.ivGoods);
            holder.ivGoods.setImageDrawable(null);
        }
        holder.tvName.setText(list.get(position).getName());
        holder.tvPrice.setText(ViewUtils.setDoubleValue(list.get(position).getReferencePrice()));
        // Appending "" passes the count as text; setText with an int would be taken as a string
        // resource id.
        holder.tvNum.setText(list.get(position).getNumber() + "");
        holder.cbItem.setChecked(list.get(position).isSelect());
        // This and the other click listeners are replaced on each bind and capture this bind's
        // position.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFromCart(list.get(position));
            }
        });

        if (!TextUtils.isEmpty(list.get(position).getLabel())) {
            // Labels and colors are parallel comma lists, e.g. labels "new,hot" with colors
            // "red,blue" give two tags and the colour list "red", "blue", "".
            List<String> strings = Arrays.asList(list.get(position).getLabel().split(","));
            // Copied into an ArrayList because the list from Arrays.asList has a fixed size and
            // the add below would throw.
            List<String> colors = new ArrayList<>(Arrays.asList(list.get(position).getColors().split(",")));
            colors.add("");
            StoreTagAdapter adapter = new StoreTagAdapter(context, strings, colors);
            holder.tclTag.setAdapter(adapter);
        } else {
            // An empty tag adapter clears tags left over from the good this recycled row showed
            // before.
            holder.tclTag.setAdapter(new StoreTagAdapter(context, new ArrayList<String>(), new ArrayList<String>()));
        }
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the count shown in the row with total stock: showing 5 with stock 5
                // gives the toast and no request, showing 4 sends the add.
                if (Integer.valueOf(holder.tvNum.getText().toString()) < list.get(position).getTotalStock()) {
                    addToCart(list.get(position), holder.tvNum);
                } else {
                    ToastUtils.showShort(context, "库存不足");
                }
            }
        });
        holder.ivDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lower bound is checked here; removing the good when its count reaches zero
                // happens in the success callback.
                decreaseFromCart(list.get(position), holder.tvNum);
            }
        });
        holder.cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes only locally, with no request; the owner gets the whole list
                // as the message object.
                list.get(position).setSelect(holder.cbItem.isChecked());
                Message message = new Message();
                message.what = 1;
                message.obj = list;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Deletes one good by sending a one-element JSON array of it as "idJson".
     */
    private void deleteFromCart(final StoreGood storeGood) {
        final Map<String, String> map = new HashMap<>();
        List<StoreGood> storeGoods = new ArrayList<>();
        storeGoods.add(storeGood);
        map.put("idJson", MyApplication.getGson().toJson(storeGoods));
        Log.d(tag, MyApplication.getGson().toJson(storeGoods));
        MyStringRequest stringRequest = new MyStringRequest(
                Request.Method.PUT,
                ApplicationParams.CLEAT_CART,
                new MyResponseListener<TBModel<String>>(context) {
                    @Override
                    public void onMyResponse(String response) {
                        // Parsed with the raw TBModel class; only the result code is read.
                        TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            // List.remove(Object) matches by equals, removing the first matching
                            // good.
                            list.remove(storeGood);
                            notifyDataSetChanged();
                            Message message = new Message();
                            Map<String, Object> map = new HashMap<>();
                            map.put("list", list);
                            map.put("holder", holder);
                            message.obj = map;
                            message.what = 2;
                            // arg1 carries the store id of the removed good, alongside the list
                            // and the outer holder in obj.
                            message.arg1 = storeGood.getStoreId();
                            handler.sendMessage(message);
                        }
                    }
                },
                new MyErrorResponseListener(context, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        stringRequest.setTag(tag);
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Asks the server to add one unit of the good, identified by goodsId and storeId with type
     * "0".
     */
    private void addToCart(final StoreGood storeGood, final TextView tv) {
        final Map<String, String> map = new HashMap<>();
        map.put("goodsId", storeGood.getGoodsId() + "");
        map.put("storeId", storeGood.getStoreId() + "");
        map.put("type", "0");
        MyStringRequest stringRequest = new MyStringRequest(
                Request.Method.PUT,
                ApplicationParams.ADD_TO_CART,
                new MyResponseListener<TBModel<String>>(context) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            // The local count goes up by one rather than being read back from the
                            // server; the full refresh redraws the row's count text.
                            storeGood.setNumber(storeGood.getNumber() + 1);
                            notifyDataSetChanged();
                            Message message = new Message();
                            // The add message carries the list and outer holder but no store id in
                            // arg1.
                            message.what = 3;
                            Map<String, Object> map = new HashMap<>();
                            map.put("list", list);
                            map.put("holder", holder);
                            message.obj = map;
                            handler.sendMessage(message);
                        }
                    }
                },
                new MyErrorResponseListener(context, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        stringRequest.setTag(tag);
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Asks the server to remove one unit, with the same parameters as addToCart but another
     * endpoint.
     */
    private void decreaseFromCart(final StoreGood storeGood, final TextView tv) {
        final Map<String, String> map = new HashMap<>();
        map.put("goodsId", storeGood.getGoodsId() + "");
        map.put("storeId", storeGood.getStoreId() + "");
        map.put("type", "0");
        MyStringRequest stringRequest = new MyStringRequest(
                Request.Method.PUT,
                ApplicationParams.REDUCE_FROM_CART,
                new MyResponseListener<TBModel<String>>(context) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(tbModel.getCode())) {
                            // Count 3 becomes 2 and the row is redrawn; count 1 becomes 0 and the
                            // good is removed from the list.
                            storeGood.setNumber(storeGood.getNumber() - 1);
                            if (storeGood.getNumber() > 0) {
                                notifyDataSetChanged();
                            } else {
                                list.remove(storeGood);
                                notifyDataSetChanged();
                            }
                            Message message = new Message();
                            message.what = 4;
                            Map<String, Object> map = new HashMap<>();
                            map.put("list", list);
                            map.put("holder", holder);
                            message.obj = map;
                            // arg1 holds the store id even when the good stayed in the list.
                            message.arg1 = storeGood.getStoreId();
                            handler.sendMessage(message);
                        }
                    }
                },
                new MyErrorResponseListener(context, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        stringRequest.setTag(tag);
        MyApplication.getQueue().add(stringRequest);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them;
     * ButterKnife.bind fills them all when the holder is built.
     */
    static class HomeCartDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_item)
        CheckBox cbItem;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_title)
        TextView tvPriceTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.tcl_tag)
        TagCloudLayout tclTag;
        @BindView(R.id.iv_decrease)
        ImageView ivDecrease;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public HomeCartDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
