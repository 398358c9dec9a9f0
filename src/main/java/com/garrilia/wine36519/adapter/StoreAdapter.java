/*
 * Lists stores as rows with picture, name, address, optional delivery time, distance and a cloud
 * of coloured label tags. onBindViewHolder rebuilds every part of a recycled row, including a new
 * StoreTagAdapter, so no value from an earlier store is left showing. A row tap depends on
 * operate. With "operate_select_store" the chosen store goes back to the calling activity as its
 * result and the activity finishes. Otherwise a token check request goes through the application's
 * Volley queue, and only a reply code of "0" opens StoreDetailActivity with the store.
 */
package com.garrilia.wine36519.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.garrilia.wine36519.view.TagCloudLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

    private static final String TAG = "StoreAdapter";

    /**
     * Used for inflating, building tag adapters and both tap outcomes: returning a result or
     * starting the detail screen.
     */
    private Activity activity;
    private List<Store> list;
    /**
     * Chooses the tap behaviour; only the exact string "operate_select_store" selects the
     * return-a-result path.
     */
    private String operate;

    public StoreAdapter(Activity activity, List<Store> list, String operate) {
        this.activity = activity;
        this.list = list;
        this.operate = operate;
    }

    /**
     * Replaces the reference and redraws all rows; there is no per-item change notice.
     */
    public void setList(List<Store> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_store, parent, false);
        return new StoreViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage(ApplicationParams.BASE_IMAGE_URL + list.get(position).getStoreUrl(), holder.ivStore);
        holder.tvName.setText(list.get(position).getName());
        holder.tvAddress.setText(list.get(position).getAddress());
        // A store without a delivery time shows an empty tvTime, not a recycled row's. The distance
        // is always written.
        if (!TextUtils.isEmpty(list.get(position).getDeliveryTime())) {
            // A delivery time of "25" displays as "25分钟 | ", which tvDistance then continues with
            // the distance text.
            holder.tvTime.setText(list.get(position).getDeliveryTime() + "分钟 | ");
        } else {
            holder.tvTime.setText("");
        }
        holder.tvDistance.setText(ViewUtils.setDistance(list.get(position).getDistance()));
        // Label and colours are both comma-separated strings, so a non-null label also requires a
        // non-null colours string. Labels "a,b" with colours "c1,c2" give two tags and three
        // colours, the last being "".
        if (list.get(position).getLabel() != null) {
            List<String> tagList = Arrays.asList(list.get(position).getLabel().split(","));
            List<String> colorList = Arrays.asList(list.get(position).getColors().split(","));
            // Arrays.asList returns a fixed-size list, so the colours are copied into an ArrayList
            // before the extra "" can be added.
            List<String> newColorList = new ArrayList<>();
            newColorList.addAll(colorList);
            newColorList.add("");
            StoreTagAdapter adapter = new StoreTagAdapter(activity, tagList, newColorList);
            holder.tclTag.setAdapter(adapter);
        } else {
            // Empty lists still replace the adapter so a recycled row drops the previous store's
            // tags.
            holder.tclTag.setAdapter(new StoreTagAdapter(activity, new ArrayList<String>(), new ArrayList<String>()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select mode reuses the intent that launched the activity as result data, adding
                // the tapped store under "selected_store".
                if ("operate_select_store".equals(operate)) {
                    Intent intent = activity.getIntent();
                    intent.putExtra("selected_store", list.get(position));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    jumpWithLogin(list.get(position));
                }
            }
        });
    }

    /**
     * The reply arrives later on the queue's callback; codes other than "0", and request errors,
     * leave the screen unchanged.
     */
    private void jumpWithLogin(final Store store) {
        String url = ApplicationParams.CHECK_TOKEN;
        Log.d(TAG, url);
        MyStringRequest checkRequest = new MyStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                Gson gson = MyApplication.getGson();
                // Only the parsed code decides whether the detail screen opens.
                TBModel tb = gson.fromJson(response, TBModel.class);
                if ("0".equals(tb.getCode())) {
                    Intent intent = new Intent(activity, StoreDetailActivity.class);
                    intent.putExtra("selected_store", store);
                    activity.startActivity(intent);
                }
            }
        }, new MyErrorResponseListener(activity, TAG) {
            // Errors get only the handling inherited from MyErrorResponseListener; this override
            // adds none.
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        // Tagging lets all of this adapter's pending requests be cancelled together by TAG.
        checkRequest.setTag(TAG);
        MyApplication.getQueue().add(checkRequest);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Package-private fields let the binding class assign them during bind.
     */
    static class StoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store)
        ImageView ivStore;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tcl_tag)
        TagCloudLayout tclTag;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
