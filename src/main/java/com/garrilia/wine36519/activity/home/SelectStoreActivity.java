/*
 * Lists stores for a set of goods. The goods and an operate string arrive in the intent, and one
 * GET request sends the saved latitude, the saved longitude and the goods as JSON. A reply with
 * code "0" and non-null data replaces the adapter's list; other replies and errors leave the list
 * as it was. Requests carry TAG so onDestroy can cancel one that is still pending.
 */
package com.garrilia.wine36519.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.StoreAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.view.RecyclerViewDivider;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectStoreActivity extends BaseActivity {

    @BindView(R.id.rcv_store)
    RecyclerView rcvStore;

    /**
     * Tag put on this screen's requests; onDestroy cancels by the same string.
     */
    private static final String TAG = "StoreListActivity";
    private List<Store> list = new ArrayList<>();
    private StoreAdapter adapter;
    /**
     * Read from the intent and passed unchanged to the adapter.
     */
    private String operate;
    /**
     * Replaced in onCreate by the selected_goods_list extra. This list is what gets serialized
     * into the goodsList parameter.
     */
    private List<StoreGood> productList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store, true, true);
        setTitle(getResources().getString(R.string.store_near));
        ButterKnife.bind(this);
        operate = getIntent().getStringExtra("operate");
        // If the extra is missing, productList becomes null, and Gson then serializes it as the
        // text null.
        productList = getIntent().getParcelableArrayListExtra("selected_goods_list");
        adapter = new StoreAdapter(this, list, operate);
        rcvStore.setLayoutManager(new LinearLayoutManager(this));
        rcvStore.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dimen_20)));
        rcvStore.setAdapter(adapter);
        // Called after the adapter is attached, so a reply has a list to fill.
        getStoreFromServer();
    }

    private void getStoreFromServer() {
        Map<String, String> map = new HashMap<>();
        // Coordinates are read as stored strings and sent as they are.
        map.put("lat", PreferencesUtils.getString(this, "current_latitude"));
        map.put("lng", PreferencesUtils.getString(this, "current_longitude"));
        // The goods JSON is URL-encoded so its quotes, braces and commas can travel as one query
        // value.
        map.put("goodsList", URLEncoder.encode(MyApplication.getGson().toJson(productList)));
        Log.d(TAG, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(map), new MyResponseListener<TBListModel<Store>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBListModel<Store> model = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Store>>() {
                }.getType());
                if ("0".equals(model.getCode())) {
                    // A null data field keeps the current list rather than clearing the adapter.
                    if (model.getData() != null) {
                        list = model.getData();
                        adapter.setList(list);
                    }
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError volleyError) {
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出Activity时，完成对网络请求队列的取消事件
        MyApplication.getQueue().cancelAll(TAG);
    }
}
