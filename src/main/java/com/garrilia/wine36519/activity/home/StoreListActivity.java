/*
 * Shows a pageable list of stores near the device's saved coordinates. onCreate binds the views,
 * gives the adapter the shared list and the operate extra, loads page 1, and then lets the refresh
 * layout drive further loads. Pull to refresh resets page to 1 and replaces the list; load more
 * advances page and appends. Both paths go through getStoreFromServer, whose success and error
 * handlers close the matching refresh or load-more animation. Requests carry TAG so onDestroy can
 * cancel any that are still pending.
 */
package com.garrilia.wine36519.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.view.RecyclerViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the Volley request tag that onDestroy cancels by.
     */
    private static final String TAG = "StoreListActivity";
    @BindView(R.id.rcv_store)
    RecyclerView rcvStore;
    @BindView(R.id.srl_store)
    SmartRefreshLayout srlStore;
    private StoreAdapter adapter;
    /**
     * Passed to the adapter at construction. A refresh replaces this reference with the server's
     * list and hands it to the adapter again.
     */
    private List<Store> list = new ArrayList<>();
    /**
     * One-based page number sent to the server. Load more raises it before the request and lowers
     * it again when the page comes back empty or the request fails.
     */
    private int page = 1;
    /**
     * Value of the operate intent extra, passed unchanged to StoreAdapter. It is null when the
     * extra is absent.
     */
    private String operate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list, true, true);
        setTitle(getResources().getString(R.string.store_near));
        // Binding needs the content view set above; otherwise the required-view lookups throw.
        ButterKnife.bind(this);
        operate = getIntent().getStringExtra("operate");
        adapter = new StoreAdapter(this, list, operate);
        rcvStore.setLayoutManager(new LinearLayoutManager(this));
        // Divider spacing comes from dimen_20, truncated to whole pixels by the int cast.
        rcvStore.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dimen_20)));
        rcvStore.setAdapter(adapter);
        // The first load runs as a refresh (isLoad false), so its result replaces the list and
        // calls finishRefresh even though no pull started.
        getStoreFromServer(false);
        srlStore.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getStoreFromServer(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getStoreFromServer(false);
            }
        });
    }

    /**
     * With isLoad true the page is appended and load-more is closed; with false the list is
     * replaced and refresh is closed. The query carries the saved latitude and longitude strings,
     * the current page and a fixed size of 10. For example, after two load-mores page is 3.
     */
    private void getStoreFromServer(final boolean isLoad) {
        Map<String, String> params = new HashMap<>();
        params.put("lat", PreferencesUtils.getString(this, "current_latitude"));
        params.put("lng", PreferencesUtils.getString(this, "current_longitude"));
        params.put("page", page + "");
        params.put("size", "10");
        Log.d(TAG, ApplicationParams.GET_STORE_LIST + HttpUtils.setGetUrl(params));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_STORE_LIST
                + HttpUtils.setGetUrl(params), new MyResponseListener<TBPaginationModel<Store>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBPaginationModel<Store> result = MyApplication.getGson().fromJson(response, new
                        TypeToken<TBPaginationModel<Store>>() {
                        }.getType());
                // A code of "0" marks success; any other code takes the same path as a network
                // error.
                if ("0".equals(result.getCode())) {
                    List<Store> tempList = result.getData().getRows();
                    if (isLoad) {
                        if (tempList.size() > 0) {
                            list.addAll(tempList);
                            adapter.setList(list);
                        } else {
                            // An empty page steps page back, so the next load-more asks for the
                            // same page again, and the server's message is shown. For example, if
                            // page 5 is empty, page returns to 4.
                            page--;
                            ToastUtils.showShort(StoreListActivity.this, result.getMsg());
                        }
                        srlStore.finishLoadMore();
                    } else {
                        // The reference is replaced instead of cleared, so later appends go into
                        // the list object the server returned.
                        list = tempList;
                        adapter.setList(list);
                        srlStore.finishRefresh();
                    }
                } else {
                    finishFailed(isLoad);
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                finishFailed(isLoad);
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Undoes the page++ done in onLoadMore, so a failed load-more can be retried with the same
     * page. A failed refresh needs no undo, because page was already reset to 1.
     */
    private void finishFailed(boolean isLoad) {
        if (isLoad) {
            page--;
            srlStore.finishLoadMore();
        } else {
            srlStore.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged TAG, so no response handler runs against this destroyed
        // activity's views.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
