/*
 * Shows a page-based list of coupons whose type is chosen by the title argument. One title label
 * requests couponTypeCode 2, the other requests 1, and any other title sends no request. onResume
 * rebuilds the divider, adapter and refresh listener and reloads page 1. Pull-to-refresh reloads
 * page 1 and replaces the list, while load-more steps the page forward and appends. Code "0"
 * responses go to dealCoupon, and everything else goes to finishFailed, which stops the refresh
 * indicator and undoes a load-more step. An empty result swaps in the empty-state text, and
 * tapping it reloads page 1.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.GetCouponAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.GetCoupon;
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

public class GetCouponFragment extends Fragment {
    public static final String TITLE = "title";
    private static final String TAG = "MyOrderFragment";

    @BindView(R.id.rcv_coupon)
    RecyclerView rcvCoupon;
    @BindView(R.id.srl_coupon)
    SmartRefreshLayout srlCoupon;
    Unbinder unbinder;
    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;

    /**
     * Stored in onAttach and used as the context for the divider, adapter, requests and toast.
     */
    private Activity activity;

    private String title;

    private GetCouponAdapter couponAdapter;

    private List<GetCoupon> couponList = new ArrayList<>();
    /**
     * The 1-based page to request next. Load-more increments it before sending, and an empty or
     * failed load-more decrements it, so the same page is retried next time.
     */
    private int page = 1;
    /**
     * Kept so initEvent can remove the previous decoration. Without that, each resume would stack
     * another divider on the list.
     */
    private RecyclerViewDivider divider;


    /**
     * The title goes into the arguments and is read back in onAttach. Creating the fragment any
     * other way leaves getArguments() null there.
     */
    public static GetCouponFragment getInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        GetCouponFragment getCouponFragment = new GetCouponFragment();
        getCouponFragment.setArguments(bundle);
        return getCouponFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        Log.d(TAG, "MyOrderFragment.onAttach()");
        // Assumes the arguments were set by getInstance; a null Bundle would throw here.
        title = getArguments().getString(TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_get_coupon, container, false);
        initView(view);
        // The Unbinder is released in onDestroyView, after which the bound view fields are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this fragment replaces the adapter and reloads
        // page 1.
        initEvent();
    }

    private void initEvent() {
        if (divider != null) {
            rcvCoupon.removeItemDecoration(divider);
        }
        divider = new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL,
                (int) activity.getResources().getDimension(R.dimen.dimen_20));
        // The new adapter wraps the current couponList reference, whatever it holds at this point.
        couponAdapter = new GetCouponAdapter(activity, couponList, TAG);
        rcvCoupon.setLayoutManager(new LinearLayoutManager(activity));
        rcvCoupon.addItemDecoration(divider);
        rcvCoupon.setAdapter(couponAdapter);
        page = 1;
        refreshCouponData(false);
        srlCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Worked example: page 2 becomes 3 before the request. If that load fails or
                // returns no rows, page goes back to 2.
                page++;
                refreshCouponData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                refreshCouponData(false);
            }
        });
    }

    @OnClick(R.id.tv_no_coupon)
    void tvNoCouponClick() {
        // Makes the refresh layout visible again, since dealCoupon hides it whenever the list ends
        // up empty.
        srlCoupon.setVisibility(View.VISIBLE);
        page = 1;
        refreshCouponData(false);
    }

    private void refreshCouponData(boolean isLoad) {
        // The title must match one of the two labels exactly. Any other title sends no request and
        // does not finish the refresh indicator.
        if ("通用券".equals(title)) {
            queryMyOrderFromServer(isLoad,2);
        }else if ("店铺券".equals(title)){
            queryMyOrderFromServer(isLoad, 1);
        }
    }

    private void queryMyOrderFromServer(boolean isLoad,int couponTypeCode) {
        Map<String, String> map = new HashMap<>();
        // Pages hold 10 coupons each.
        map.put("size", "10");
        map.put("page", page + "");
        // 1 表示店铺券 2 表示通用券
        map.put("couponTypeCode", couponTypeCode + "");
        // HttpUtils.setGetUrl builds the query from the map, which is appended to the list
        // endpoint.
        String url = ApplicationParams.GET_COUPON_LIST + HttpUtils.setGetUrl(map);
        MyStringRequest request = new MyStringRequest(Request.Method.GET, url,
                new MyResponseListener<TBPaginationModel<GetCoupon>>(activity) {
                    @Override
                    public void onMyResponse(String response) {
                        // Requests are cancelled only in onDestroy, so a response can arrive after
                        // onDestroyView has nulled the views. Such responses are dropped here.
                        if (srlCoupon == null) {
                            return;
                        }
                        TBPaginationModel<GetCoupon> orderList = MyApplication.getGson().fromJson(response,
                                new TypeToken<TBPaginationModel<GetCoupon>>() {
                                }.getType());
                        // Only code "0" reaches dealCoupon; other codes leave the list as it is
                        // and undo a load-more page step.
                        if ("0".equals(orderList.getCode())) {
                            List<GetCoupon> list = orderList.getData().getRows();
                            dealCoupon(isLoad, list);
                        } else {
                            finishFailed(isLoad);
                        }
                    }
                }, new MyErrorResponseListener(activity, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                // Network errors follow the same path as a non-"0" code.
                finishFailed(isLoad);
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void finishFailed(boolean isLoad) {
        if (isLoad) {
            // The page rollback happens even when the view is gone, so the page counter stays
            // consistent for the next load.
            page--;
        }
        if (srlCoupon == null) {
            return;
        }
        if (isLoad) {
            srlCoupon.finishLoadMore();
        } else {
            srlCoupon.finishRefresh();
        }
    }

    private void dealCoupon(boolean isLoad, List<GetCoupon> list) {
        if (isLoad) {
            // A non-empty page is appended. An empty page undoes the increment and shows a short
            // toast.
            if (list.size() > 0) {
                couponList.addAll(list);
                couponAdapter.setData(couponList);
            } else {
                page--;
                ToastUtils.showShort(activity, "没有更多数据了");
            }
            srlCoupon.finishLoadMore();
        } else {
            // A refresh replaces the reference with the response rows, so the adapter and later
            // appends use this new list.
            couponList = list;
            couponAdapter.setData(couponList);
            srlCoupon.finishRefresh();
        }
        Log.d(TAG, "list.size    " + couponList.size());
        // The decision uses the whole accumulated list, so an empty load-more page never hides
        // coupons already shown.
        if (couponList.size() > 0) {
            srlCoupon.setVisibility(View.VISIBLE);
            rcvCoupon.setVisibility(View.VISIBLE);
            tvNoCoupon.setVisibility(View.GONE);
        } else {
            tvNoCoupon.setVisibility(View.VISIBLE);
            srlCoupon.setVisibility(View.GONE);
            rcvCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rcvCoupon, srlCoupon and tvNoCoupon, which is what the srlCoupon null
        // checks in the response paths rely on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here rather than in onDestroyView lets requests outlive the views, hence the
        // null checks on srlCoupon.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
