/*
 * Shows the paged comments for the one store item passed in the selected_goods extra. onCreate
 * binds the views, gives the adapter the shared list and loads page 1. After that the refresh
 * layout drives loads: refresh resets page to 1 and replaces the list, and load more advances page
 * and appends. Both go through getCommentFromServer, whose success and error handlers close the
 * matching animation. On failure they pass false, so the layout shows the attempt as unsuccessful.
 */
package com.garrilia.wine36519.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.ViewCommentAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Comment;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewCommentActivity extends BaseActivity {
    private static final String TAG = "ViewCommentActivity";
    @BindView(R.id.rcv_comment)
    RecyclerView rcvComment;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;
    private ViewCommentAdapter adapter;
    private List<Comment> list = new ArrayList<>();
    /**
     * Read once in onCreate. Every request reads its goods id and store id, so the extra must be
     * present before the first load.
     */
    private StoreGood selectedGoods;
    /**
     * One-based page number sent to the server. It is raised before a load-more request and
     * lowered again when that page is empty or the request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_comment, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.product_comment));
        selectedGoods = getIntent().getParcelableExtra("selected_goods");
        adapter = new ViewCommentAdapter(this, list);
        rcvComment.setLayoutManager(new LinearLayoutManager(this));
        rcvComment.setAdapter(adapter);
        // The first load is a refresh, so its result replaces the list rather than appending to
        // it.
        getCommentFromServer(false);
        srlComment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getCommentFromServer(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getCommentFromServer(false);
            }
        });
    }

    /**
     * With isLoad true the page is appended and load-more is closed; with false the list is
     * replaced and refresh is closed. The query sends goodsId, storeId, page and a fixed size of
     * 10.
     */
    private void getCommentFromServer(final boolean isLoad) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", "" + selectedGoods.getGoodsId());
        params.put("storeId", "" + selectedGoods.getStoreId());
        params.put("page", page + "");
        params.put("size", "10");
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_GOODS_COMMENT
                + HttpUtils.setGetUrl(params),
                new MyResponseListener<TBPaginationModel<Comment>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBPaginationModel<Comment> result = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBPaginationModel<Comment>>() {
                                }.getType());
                        // Any code other than "0" is handled the same way as a network error.
                        if ("0".equals(result.getCode())) {
                            List<Comment> tempList = result.getData().getRows();
                            if (isLoad) {
                                // A null or empty page appends nothing and steps page back. For
                                // example, an empty page 4 leaves page at 3, so the next load-more
                                // asks for 4 again. Unlike StoreListActivity, no message is shown
                                // here.
                                if (tempList != null && tempList.size() != 0) {
                                    list.addAll(tempList);
                                    adapter.setList(list);
                                } else {
                                    page--;
                                }
                                srlComment.finishLoadMore();
                            } else {
                                // Refresh swaps in the server's list object, or an empty list when
                                // none came, and later loads append to it.
                                list = tempList != null ? tempList : new ArrayList<Comment>();
                                adapter.setList(list);
                                srlComment.finishRefresh();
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
     * Passing false ends the animation as failed. On a load, page-- undoes the increment done in
     * onLoadMore, so the same page is retried next time.
     */
    private void finishFailed(boolean isLoad) {
        if (isLoad) {
            page--;
            srlComment.finishLoadMore(false);
        } else {
            srlComment.finishRefresh(false);
        }
    }
}
