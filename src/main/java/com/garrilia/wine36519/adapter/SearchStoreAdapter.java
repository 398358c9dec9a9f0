/*
 * Shows search results as store rows, each with picture, name, address, an info line and a nested
 * three-column grid of that store's goods. onBindViewHolder fills a recycled holder from the Store
 * at its position and builds a new SearchProductAdapter for the grid. A tap on a row, or a touch
 * on its grid forwarded to the row, calls jumpWithLogin. That method sends a token check through
 * the application's Volley queue and opens StoreDetailActivity with the store only when the
 * reply's code is "0". The list is held by reference and replaced wholesale through setList.
 */
package com.garrilia.wine36519.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.home.StoreDetailActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.ViewUtils;

import java.util.List;

public class SearchStoreAdapter extends RecyclerView.Adapter<SearchStoreAdapter.SearchStoreViewHolder> {

    /**
     * Serves as the log tag, the request tag and the tag given to the error listener.
     */
    private static final String TAG = "SearchStoreAdapter";

    private Context context;
    /**
     * Read at every bind and count; a null list makes getItemCount throw NullPointerException.
     */
    private List<Store> list;

    public SearchStoreAdapter(Context context, List<Store> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the reference and redraws every row; edits to the old list made elsewhere are not
     * tracked.
     */
    public void setList(List<Store> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchStoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search_store, parent, false);
        return new SearchStoreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchStoreViewHolder holder, final int position) {
        // The store's picture path is appended to the fixed image base URL.
        ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getStoreUrl(), holder.ivStore);
        holder.tvName.setText(list.get(position).getName());
        holder.tvAddress.setText(list.get(position).getAddress());
        // With a delivery time of "30" the info line reads "30分钟 | " followed by the text
        // ViewUtils.setDistance builds from the distance; without one it shows only that distance
        // text.
        if (list.get(position).getDeliveryTime() != null) {
            holder.tvInfo.setText(list.get(position).getDeliveryTime() + "分钟 | " + ViewUtils.setDistance(list.get(position).getDistance()));
        } else {
            holder.tvInfo.setText(ViewUtils.setDistance(list.get(position).getDistance()));
        }

        // Each bind sets a new listener on the reused row, replacing the one from its previous
        // store.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWithLogin(list.get(position));
            }
        });

        // A new product adapter and grid layout manager are created on every bind, so a recycled
        // row never keeps the previous store's goods.
        SearchProductAdapter adapter = new SearchProductAdapter(context, list.get(position).getGoodsList());
        holder.rcvProduct.setLayoutManager(new GridLayoutManager(context, 3));
        holder.rcvProduct.setAdapter(adapter);
        // Forward touches on the product grid to the item so the whole row stays clickable
        holder.rcvProduct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The row's handler result is returned; when it is true, the grid's own touch
                // handling is skipped for that event.
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });
    }

    /**
     * Runs asynchronously: nothing happens until the reply arrives, and any code other than "0"
     * leaves the screen unchanged.
     */
    private void jumpWithLogin(final Store store) {
        String url = ApplicationParams.CHECK_TOKEN;
        Log.d(TAG, url);
        MyStringRequest checkRequest = new MyStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                Gson gson = MyApplication.getGson();
                // The reply body is parsed as JSON into a TBModel; only its code is checked.
                TBModel tb = gson.fromJson(response, TBModel.class);
                if ("0".equals(tb.getCode())) {
                    Intent intent = new Intent(context, StoreDetailActivity.class);
                    // The whole Store travels in the intent under "selected_store".
                    intent.putExtra("selected_store", store);
                    context.startActivity(intent);
                }
            }
        }, new MyErrorResponseListener(context, TAG) {
            // On a request error only the handling inherited from MyErrorResponseListener applies;
            // this override adds nothing.
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        // The tag lets the queue cancel all of this adapter's pending requests together.
        checkRequest.setTag(TAG);
        MyApplication.getQueue().add(checkRequest);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the binding class can assign them; bind in the constructor
     * fills them all.
     */
    static class SearchStoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store)
        ImageView ivStore;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_address_title)
        TextView tvAddressTitle;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.rcv_product)
        RecyclerView rcvProduct;

        public SearchStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
