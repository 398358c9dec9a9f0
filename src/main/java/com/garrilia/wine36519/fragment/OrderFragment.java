/*
 * Shows one order tab as a pull-to-refresh list filled from the server ten orders per page.
 * getInstance stores the tab's title and index; onAttach reads them back, with the title choosing
 * the query filter and the index passed to the adapter. onCreateView binds the views, wires the
 * adapter and refresh listeners, and loads page 1 at once. Later pulls go through refreshData to
 * getOrderFromServer, whose response replaces or extends the list field or falls back to
 * finishFailed. A single page counter tracks the last page asked for, and onDestroy cancels queued
 * requests carrying this class's tag.
 */
package com.garrilia.wine36519.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.OrderAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Order;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.view.RecyclerViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单
 */
public class OrderFragment extends Fragment {
    private Activity activity;
    /**
     * Replaced by the rows of each successful refresh and extended by each non-empty load-more;
     * the adapter is handed it through setList.
     */
    private List<Order> list = new ArrayList<>();
    private OrderAdapter adapter;
    private String title;
    /**
     * Tab index from the arguments, passed unchanged to OrderAdapter together with TAG.
     */
    private int position;
    private static final String TAG = "OrderFragment";
    /**
     * One-based page counter: raised before a load-more, reset to 1 before a refresh, and stepped
     * back after a failed or empty load-more. For example, at page 3 a pull-up asks for page 4,
     * and an empty answer returns the counter to 3.
     */
    private int page = 1;
    private Unbinder unbinder;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.srl_order)
    SmartRefreshLayout srlOrder;
    public static final String TITLE = "title";
    public static final String POSITION = "position";

    /**
     * position must be a valid index into titles; only the chosen title is stored, not the array.
     */
    public static OrderFragment getInstance(String[] titles, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, titles[position]);
        bundle.putInt(POSITION, position);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        Log.d(TAG, "MyOrderFragment.onAttach()");
        Bundle args = getArguments();
        title = args.getString(TITLE);
        position = args.getInt(POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding has to come before initView, which uses rcvOrder and srlOrder straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        // Divider spacing comes from dimen_5, truncated to whole pixels by the int cast.
        RecyclerViewDivider divider = new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, (int) activity.getResources().getDimension(R.dimen.dimen_5));
        adapter = new OrderAdapter(activity, list, TAG, position);
        rcvOrder.addItemDecoration(divider);
        rcvOrder.setAdapter(adapter);

        srlOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                refreshData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshData(false);
            }
        });
    }

    /**
     * The first load starts as soon as the view is created; onResume adds nothing, so resuming
     * does not reload.
     */
    private void initEvent() {
        page = 1;
        refreshData(false);
    }

    /**
     * Maps the exact tab label to status, type and isReturnGoods. 全 部 (all, with the inner space)
     * sends all three empty; 待支付 sends status 0; 待收货 sends status 1 with type 0; 待自取 sends status
     * 1 with type 1; 待评价 sends status 2; 退货中 sends only isReturnGoods 1. A label matching none of
     * these sends no request, and a null title throws.
     */
    private void refreshData(boolean isLoad) {
        if (title.equals("全 部")) {
            getOrderFromServer(isLoad, "", "", "");
        } else if (title.equals("待支付")) {
            getOrderFromServer(isLoad, "0", "", "");
        } else if (title.equals("待收货")) {
            getOrderFromServer(isLoad, "1", "0", "");
        } else if (title.equals("待自取")) {
            getOrderFromServer(isLoad, "1", "1", "");
        } else if (title.equals("待评价")) {
            getOrderFromServer(isLoad, "2", "", "");
        } else if (title.equals("退货中")) {
            getOrderFromServer(isLoad, "", "", "1");
        }
    }

    /**
     * The page parameter is read from the counter when the request is built, so callers change
     * page first. For example, the 待收货 tab on page 2 sends page=2, size=10, status=1, type=0 and
     * an empty isReturnGoods.
     */
    private void getOrderFromServer(final boolean isLoad, String status, String type, String isReturnGoods) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("size", "10");
        params.put("status", status);
        params.put("type", type);
        params.put("isReturnGoods", isReturnGoods);
        Log.d(TAG, ApplicationParams.GET_ORDER_LIST + HttpUtils.setGetUrl(params));
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_ORDER_LIST + HttpUtils.setGetUrl(params),
                new MyResponseListener<TBPaginationModel<Order>>(activity, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, response);
                        TBPaginationModel<Order> model = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<Order>>() {
                        }.getType());
                        // The response is already parsed at this point; if onDestroyView has
                        // nulled srlOrder, the result is dropped.
                        if (srlOrder == null) {
                            return;
                        }
                        if ("0".equals(model.getCode())) {
                            if (isLoad) {
                                if (model.getData().getRows().size() > 0) {
                                    list.addAll(model.getData().getRows());
                                    adapter.setList(list);
                                } else {
                                    page--;
                                    ToastUtils.showShort(activity, "没有更多数据了");
                                }
                                srlOrder.finishLoadMore();
                            } else {
                                // A refresh takes the response's rows list itself as the new list
                                // field.
                                list = model.getData().getRows();
                                adapter.setList(list);
                                srlOrder.finishRefresh();
                            }
                        } else {
                            finishFailed(isLoad);
                        }
                    }
                },
                new MyErrorResponseListener(activity, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                        // Unlike the success path, this does not check srlOrder first;
                        // finishFailed rolls the page back and then does that check itself.
                        finishFailed(isLoad);
                    }
                });
        myStringRequest.setTag(TAG);
        MyApplication.getQueue().add(myStringRequest);
    }

    /**
     * A failed load-more gives its page back; the indicator is ended only while the views are
     * still bound.
     */
    private void finishFailed(boolean isLoad) {
        if (isLoad) {
            page--;
        }
        if (srlOrder == null) {
            return;
        }
        if (isLoad) {
            srlOrder.finishLoadMore();
        } else {
            srlOrder.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every queued request tagged "OrderFragment". Because TAG is static, this
        // includes requests from other OrderFragment instances in the same queue.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
