/*
 * Shows the shopping cart as one row per store, each with a nested list of that store's goods, a
 * store checkbox, the total of its selected goods and a settle button. Each bind builds a
 * HomeCartDetailAdapter and gives it the row holder and the handler below. Messages sent to that
 * handler recompute a row's total, sync the store checkbox or drop a store whose goods are gone.
 * The goodList field is shared scratch state: calculatePrice reads the field rather than an
 * argument, so whoever sets it calls calculatePrice right after. The count label passed in is
 * refreshed from every store's goods.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.home.ConfirmOrderActivity;
import com.garrilia.wine36519.activity.home.StoreDetailActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Cart;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeCartAdapter extends RecyclerView.Adapter<HomeCartAdapter.HomeCartViewHolder> {

    /**
     * One entry per store; setList replaces it and removeList shrinks it.
     */
    private List<Cart> list;
    private Context context;
    private String tag;
    /**
     * Label outside the list that setWineNum overwrites with the bottle count over all stores.
     */
    private TextView tvCount;
    /**
     * Goods of the row being totalled; every bind and every handler message overwrites it, so it
     * only holds meaning until the next calculatePrice call.
     */
    private List<StoreGood> goodList = new ArrayList<>();


    public HomeCartAdapter(Context context, List<Cart> list, String tag, TextView tvCount) {
        this.context = context;
        this.list = list;
        this.tag = tag;
        this.tvCount = tvCount;
    }

    /**
     * Swaps the whole backing list and rebinds every row, so each row's total and nested adapter
     * are rebuilt.
     */
    public void setList(List<Cart> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeCartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_cart, parent, false);
        return new HomeCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeCartViewHolder holder, final int position) {
        // The listeners below read list through this captured position; changes made by this
        // adapter end in a notify call, which rebinds rows and captures positions again.
        holder.cbStore.setChecked(list.get(position).isSelect());
        holder.tvStoreName.setText(list.get(position).getName());
        // 商品列表
        HomeCartDetailAdapter adapter = new HomeCartDetailAdapter(context, list.get(position).getShoppingCartList(),
                holder, tag, handler);
        // The nested adapter gets this holder and the handler, and handler messages carry the
        // holder back so the right row's total is redrawn.
        holder.rcvProduct.setLayoutManager(new LinearLayoutManager(context));
        // Scrolling is left to the outer list, so the nested goods list does not scroll on its
        // own.
        holder.rcvProduct.setNestedScrollingEnabled(false);
        // The total shown here comes from this row's own goods.
        goodList = list.get(position).getShoppingCartList();
        // Only selected goods count: two selected goods, 2 at 50.0 and 1 at 30.0, give 130.0, and
        // unselected goods are skipped.
        calculatePrice(holder);

        holder.rcvProduct.setAdapter(adapter);

        // 店铺选中
        holder.cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置店铺选中状态
                list.get(position).setSelect(holder.cbStore.isChecked());

                goodList = list.get(position).getShoppingCartList();
                // 店铺下的所有商品的选中状态与店铺的选中状态相同
                for (int i = 0; i < list.get(position).getShoppingCartList().size(); i++) {
                    StoreGood storeGood = list.get(position).getShoppingCartList().get(i);
                    storeGood.setSelect(holder.cbStore.isChecked());
                }
                // No payload-aware bind is overridden, so this falls through to the full bind
                // above, rebuilding the nested list and the total with the new selection.
                notifyItemChanged(position, 0);
            }
        });
        // 进入店铺
        holder.tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStoreDetailFromServer(list.get(position));
            }
        });
        holder.tvSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this store's selected goods go to the order screen; with none selected, a
                // toast asks the user to pick goods first.
                List<StoreGood> selectedGoodsList = new ArrayList<>();
                for (int i = 0; i < list.get(position).getShoppingCartList().size(); i++) {
                    if (list.get(position).getShoppingCartList().get(i).isSelect()) {
                        selectedGoodsList.add(list.get(position).getShoppingCartList().get(i));
                    }
                }

                if (selectedGoodsList.size() > 0) {
                    Intent intent = new Intent(context, ConfirmOrderActivity.class);
                    intent.putExtra("goods_type", 0);
                    // The cast requires the store's goods list to be an ArrayList of Parcelable
                    // goods; any other List type throws ClassCastException here.
                    intent.putParcelableArrayListExtra("selected_goods_list", (ArrayList<? extends Parcelable>) selectedGoodsList);
                    intent.putExtra("selected_store_id", list.get(position).getStoreId());
                    context.startActivity(intent);
                } else {
                    ToastUtils.showShort(context, "请先选择商品");
                }
            }
        });
    }

    private void getStoreDetailFromServer(Cart cart) {
        // Fetches store details by appending the store id to the store-info URL, and opens the
        // store screen only when the response code is the string "0"; the error override is empty.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_STORE_INFO + cart.getStoreId(),
                new MyResponseListener<TBModel<Store>>(context) {

                    @Override
                    public void onMyResponse(String response) {
                        TBModel<Store> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Store>>() {
                        }.getType());
                        if ("0".equals(tbModel.getCode())) {
                            Intent intent = new Intent(context, StoreDetailActivity.class);
                            intent.putExtra("selected_store", (Parcelable) tbModel.getData());
                            context.startActivity(intent);
                        }
                    }
                },
                new MyErrorResponseListener(context, tag) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                });
        // The adapter's tag groups this request with others under the same tag in the Volley
        // queue.
        request.setTag(tag);
        MyApplication.getQueue().add(request);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class HomeCartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_store)
        CheckBox cbStore;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.rcv_product)
        RecyclerView rcvProduct;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.tv_total_title)
        TextView tvTotalTitle;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_settle)
        TextView tvSettle;

        public HomeCartViewHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields first, because the swipe touch listener is
            // attached to rcvProduct, which must already be set.
            ButterKnife.bind(this, itemView);
            rcvProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(itemView.getContext()));
        }
    }

    /**
     * Sets the selection of every store with this id and rebinds those rows, which also recomputes
     * their totals.
     */
    public void setCheck(boolean checked, int storeId) {

        for (int i = 0; i < list.size(); i++) {
            if (storeId == list.get(i).getStoreId()) {
                list.get(i).setSelect(checked);
                Log.d(tag, "setCheck i = " + i + "   " + checked);
                notifyItemChanged(i, 0);
            }
        }
    }

    /**
     * Removes the store with this id and rebinds all rows, which also refreshes the positions
     * captured by row listeners.
     */
    public void removeList(int storeId) {
        for (int i = 0; i < list.size(); i++) {
            if (storeId == list.get(i).getStoreId()) {
                list.remove(i);
                notifyDataSetChanged();
            }
        }
        Log.d(tag, "list.size        " + list.size());
    }

    /**
     * Sums number times reference price over the selected goods in goodList. A zero total,
     * including a null or empty list, gives the greyed settle background; any other total gives
     * the base one.
     */
    private void calculatePrice(HomeCartViewHolder holder) {
        double sumP = 0.00;
        if (goodList != null && goodList.size() > 0) {
            for (int i = 0; i < goodList.size(); i++) {
                if (goodList.get(i).isSelect()) {
                    double price = goodList.get(i).getNumber() * goodList.get(i).getReferencePrice();
                    sumP += price;
                }
            }
        }

        if (sumP == 0) {
            holder.tvSettle.setBackgroundResource(R.drawable.bg_b0_round_10);
        } else {
            holder.tvSettle.setBackgroundResource(R.drawable.bg_base_round_10);
        }
        holder.tvTotal.setText("¥" + ViewUtils.setDoubleValue(sumP));
    }

    /**
     * Built with the looper of the thread that creates the adapter, so messages run on that thread
     * and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 syncs the store checkbox, 2 and 4 retotal the row and drop the store once its
            // list is empty, and 3 only retotals; every code but 1 also refreshes the bottle
            // count.
            if (msg.what == 1) {
                goodList = (List<StoreGood>) msg.obj;
                // 店铺下的所有商品都选中了，店铺选中状态也变成选中状态
                boolean isSelectAll = true;
                for (int i = 0; i < goodList.size(); i++) {
                    if (!goodList.get(i).isSelect()) {
                        isSelectAll = false;
                        break;
                    }
                }
                // The store id comes from the first good, so a code 1 message must carry a
                // non-empty list; for example, three goods with one unselected uncheck the store.
                setCheck(isSelectAll, goodList.get(0).getStoreId());
            } else if (msg.what == 2) {
                Map<String, Object> map = (Map<String, Object>) msg.obj;
                goodList = (List<StoreGood>) map.get("list");
                // For codes 2 to 4, obj is a map with the goods under "list" and the row holder
                // under "holder", and arg1 is the store id used for removal.
                HomeCartViewHolder holder = (HomeCartViewHolder) map.get("holder");

                calculatePrice(holder);
                // 店铺下已无商品时移除该店铺
                if (goodList != null && goodList.size() != 0) {
                } else {
                    removeList(msg.arg1);
                }
                setWineNum();
            } else if (msg.what == 3) {
                Map<String, Object> map = (Map<String, Object>) msg.obj;
                goodList = (List<StoreGood>) map.get("list");
                HomeCartViewHolder holder = (HomeCartViewHolder) map.get("holder");
                calculatePrice(holder);
                setWineNum();
            } else if (msg.what == 4) {
                Map<String, Object> map = (Map<String, Object>) msg.obj;
                goodList = (List<StoreGood>) map.get("list");
                HomeCartViewHolder holder = (HomeCartViewHolder) map.get("holder");
                calculatePrice(holder);
                if (goodList != null && goodList.size() != 0) {
                } else {
                    removeList(msg.arg1);
                }
                setWineNum();
            }
        }
    };

    /**
     * Counts bottles over every store's goods, selected or not: quantities 2 and 3 in one store
     * and 1 in another show 6.
     */
    private void setWineNum() {
        int number = 0;
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                for (StoreGood storeGood : list.get(i).getShoppingCartList()) {
                    number += storeGood.getNumber();
                }
            }
        }

        tvCount.setText("共" + number + "瓶酒");
    }
}
