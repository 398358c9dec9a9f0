/*
 * Shows the user's coupons and vouchers for one status tab as two collapsible, pull-to-refresh
 * lists, each fetched from the server ten rows per page. The tab title passed to getInstance is
 * read back in onAttach and picks the query filter. onResume then attaches adapters and listeners
 * and loads page 1 of both lists. Both lists use the same request method, told apart by type 0 for
 * coupons and 1 for vouchers, and each response goes to dealCoupon or dealVoucher, or to
 * finishFailed on a non-zero code or a network error. Each list keeps its own page counter and
 * list field, which those handlers advance, roll back or replace.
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
import android.widget.RelativeLayout;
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
import com.garrilia.wine36519.adapter.MyCouponAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Coupon;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.RecyclerViewDivider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */
public class MyCouponFragment extends Fragment {
    /**
     * Used both as the log tag and as the tag set on every request this fragment queues.
     */
    private static final String TAG = "MyOrderFragment";
    private Activity activity;
    @BindView(R.id.rcv_coupon)
    RecyclerView rcvCoupon;
    @BindView(R.id.srl_coupon)
    SmartRefreshLayout srlCoupon;
    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rcv_voucher)
    RecyclerView rcvVoucher;
    @BindView(R.id.srl_voucher)
    SmartRefreshLayout srlVoucher;
    @BindView(R.id.tv_no_voucher)
    TextView tvNoVoucher;
    @BindView(R.id.rl_voucher)
    RelativeLayout rlVoucher;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields hold views only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * Rebuilt on every onResume around whatever list object the matching list field holds at that
     * moment.
     */
    private MyCouponAdapter couponAdapter;
    private MyCouponAdapter voucherAdapter;
    /**
     * Replaced outright on a refresh and appended to on a load-more; the adapter is handed the
     * current object each time through setData.
     */
    private List<Coupon> couponList = new ArrayList<>();
    private List<Coupon> voucherList = new ArrayList<>();
    /**
     * One-based page numbers sent as the page parameter. Each is raised before a load-more and
     * lowered again when that page comes back empty or fails. For example, from page 2 a pull-up
     * asks for page 3, and a failure leaves the counter at 2 again.
     */
    private int couponPage = 1;
    private int voucherPage = 1;
    /**
     * Tab label from the arguments; it must equal one of the three labels tested in
     * refreshCouponData and refreshVoucherData, or no request is sent.
     */
    private String title;
    public static final String TITLE = "title";

    /**
     * The title goes into the arguments bundle so onAttach can read it back; a fragment built
     * without arguments fails in onAttach, because getArguments() is then null.
     */
    public static MyCouponFragment getInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for adapters, dividers, drawables, toasts and the response
        // listeners.
        this.activity = activity;
        Log.d(TAG, "MyOrderFragment.onAttach()");
        Bundle args = getArguments();
        title = args.getString(TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        // initView runs before ButterKnife.bind, so the annotated fields are still null inside it
        // and it must not use them.
        initView(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are bound by now, so the adapters and listeners can be attached. This runs on
        // every resume: it rebuilds both adapters and reloads both lists from page 1.
        initEvent();
    }

    private void initView(View view) {

    }

    private void initEvent() {
        RecyclerViewDivider divider = new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, (int) activity.getResources().getDimension(R.dimen.dimen_20));
        // A new view has no layout manager yet, so the dividers are added once per view.
        boolean firstBind = rcvCoupon.getLayoutManager() == null;
        // A new adapter and layout manager are set on each call. The list fields keep their rows
        // across resumes, so the old rows show until page 1 comes back.
        couponAdapter = new MyCouponAdapter(activity, couponList);
        rcvCoupon.setLayoutManager(new LinearLayoutManager(activity));
        if (firstBind) {
            rcvCoupon.addItemDecoration(divider);
        }
        rcvCoupon.setAdapter(couponAdapter);

        voucherAdapter = new MyCouponAdapter(activity, voucherList);
        rcvVoucher.setLayoutManager(new LinearLayoutManager(activity));
        if (firstBind) {
            rcvVoucher.addItemDecoration(divider);
        }
        rcvVoucher.setAdapter(voucherAdapter);

        // Both counters restart at 1 because the two loads below replace the lists rather than
        // extend them.
        couponPage = 1;
        voucherPage = 1;
        refreshCouponData(false);
        refreshVoucherData(false);

        // Pull-up asks for the next page and appends it; pull-down restarts at page 1 and replaces
        // the list.
        srlCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                couponPage++;
                refreshCouponData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                couponPage = 1;
                refreshCouponData(false);
            }
        });

        srlVoucher.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                voucherPage++;
                refreshVoucherData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                voucherPage = 1;
                refreshVoucherData(false);
            }
        });
    }

    /**
     * Accordion toggle: it flips the coupon panel and always collapses the voucher panel, so after
     * any click at most one panel is open. The trailing arrow is ic_bottom while a panel is open
     * and ic_right_gray while it is closed.
     */
    @OnClick(R.id.tv_coupon)
    void tvCouponClick() {
        if (rlCoupon.getVisibility() == View.VISIBLE) {
            rlCoupon.setVisibility(View.GONE);
            ViewUtils.setHorizontalDrawable(activity, tvCoupon, R.mipmap.ic_coupon_left_head, R.drawable.ic_right_gray);
        } else {
            rlCoupon.setVisibility(View.VISIBLE);
            ViewUtils.setHorizontalDrawable(activity, tvCoupon, R.mipmap.ic_coupon_left_head, R.drawable.ic_bottom);
        }
        rlVoucher.setVisibility(View.GONE);
        ViewUtils.setHorizontalDrawable(activity, tvVoucher, R.mipmap.ic_voucher, R.drawable.ic_right_gray);
    }

    /**
     * Mirror of tvCouponClick: the coupon panel is always closed first, then the voucher panel
     * flips.
     */
    @OnClick(R.id.tv_voucher)
    void tvVoucherClick() {
        rlCoupon.setVisibility(View.GONE);
        ViewUtils.setHorizontalDrawable(activity, tvCoupon, R.mipmap.ic_coupon_left_head, R.drawable.ic_right_gray);
        if (rlVoucher.getVisibility() == View.VISIBLE) {
            rlVoucher.setVisibility(View.GONE);
            ViewUtils.setHorizontalDrawable(activity, tvVoucher, R.mipmap.ic_voucher, R.drawable.ic_right_gray);
        } else {
            rlVoucher.setVisibility(View.VISIBLE);
            ViewUtils.setHorizontalDrawable(activity, tvVoucher, R.mipmap.ic_voucher, R.drawable.ic_bottom);
        }
    }

    /**
     * The empty-state text is the only way back once dealCoupon has hidden the refresh layout, so
     * this shows the layout again and reloads page 1.
     */
    @OnClick(R.id.tv_no_coupon)
    void tvNoCouponClick() {
        srlCoupon.setVisibility(View.VISIBLE);
        couponPage = 1;
        refreshCouponData(false);
    }

    @OnClick(R.id.tv_no_voucher)
    void tvNoVoucherClick() {
        srlVoucher.setVisibility(View.VISIBLE);
        voucherPage = 1;
        refreshVoucherData(false);
    }

    /**
     * Maps the tab title to the server filter. 未使用 (unused) sends isUsed=false and
     * isEffective=true; 已使用 (used) sends isUsed=true with an empty isEffective; 已过期 (expired)
     * sends isUsed=false and isEffective=false. Any other title sends no request.
     */
    private void refreshCouponData(boolean isLoad) {
        if ("未使用".equals(title)) {
            queryMyOrderFromServer("false", "true", isLoad, 0);
        } else if ("已使用".equals(title)) {
            queryMyOrderFromServer("true", "", isLoad, 0);
        } else if ("已过期".equals(title)) {
            queryMyOrderFromServer("false", "false", isLoad, 0);
        }
    }

    /**
     * Same title mapping as refreshCouponData, but with type 1 so the response goes to the voucher
     * list.
     */
    private void refreshVoucherData(boolean isLoad) {
        if ("未使用".equals(title)) {
            queryMyOrderFromServer("false", "true", isLoad, 1);
        } else if ("已使用".equals(title)) {
            queryMyOrderFromServer("true", "", isLoad, 1);
        } else if ("已过期".equals(title)) {
            queryMyOrderFromServer("false", "false", isLoad, 1);
        }
    }

    /**
     * Builds the GET query from the filter, a fixed page size of 10, the page counter picked by
     * type, and the type itself, then queues it on the shared Volley queue. For example, the
     * unused tab loading coupon page 2 sends isUsed=false, isEffective=true, size=10, page=2,
     * type=0. The counter is read here, so callers must change it before calling.
     */
    private void queryMyOrderFromServer(String isUsed, String isEffective, boolean isLoad, final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("isUsed", isUsed);
        params.put("isEffective", isEffective);
        params.put("size", "10");
        if (type == 0) {
            params.put("page", "" + couponPage);
        } else {
            params.put("page", "" + voucherPage);
        }
        params.put("type", type + "");
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_USER_COUPON_LIST + HttpUtils.setGetUrl(params),
                new MyResponseListener<TBPaginationModel<Coupon>>(activity, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        // The response can arrive after onDestroyView has unbound the views;
                        // getView() is then null and the bound fields are cleared, so the result
                        // is dropped.
                        if (getView() == null) {
                            return;
                        }
                        TBPaginationModel<Coupon> model = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<Coupon>>() {
                        }.getType());
                        // Only a code of "0" counts as success; any other code is handled like a
                        // network failure.
                        if ("0".equals(model.getCode())) {
                            if (type == 0) {
                                dealCoupon(isLoad, model);
                            } else {
                                dealVoucher(isLoad, model);
                            }
                        } else {
                            finishFailed(isLoad, type);
                        }
                    }
                },
                new MyErrorResponseListener(activity, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                        // Same view check as the success path; when the view is gone, neither the
                        // page rollback nor the indicator update runs.
                        if (getView() != null) {
                            finishFailed(isLoad, type);
                        }
                    }
                });
        myStringRequest.setTag(TAG);
        MyApplication.getQueue().add(myStringRequest);
    }

    private void finishFailed(boolean isLoad, int type) {
        // Undoes the page increment of a failed load-more so the same page is asked for next time,
        // then ends whichever indicator the request started.
        SmartRefreshLayout layout = type == 0 ? srlCoupon : srlVoucher;
        if (isLoad) {
            if (type == 0) {
                couponPage--;
            } else {
                voucherPage--;
            }
            layout.finishLoadMore();
        } else {
            layout.finishRefresh();
        }
    }

    /**
     * An empty load-more page is taken as the end of the data: the counter steps back so the next
     * pull-up asks for the same page again, and a no-more-data toast is shown. A refresh instead
     * takes the returned rows as the new couponList, even when they are empty.
     */
    private void dealCoupon(boolean isLoad, TBPaginationModel<Coupon> model) {
        if (isLoad) {
            if (model.getData().getRows().size() > 0) {
                couponList.addAll(model.getData().getRows());
                couponAdapter.setData(couponList);
            } else {
                couponPage--;
                ToastUtils.showShort(activity, "没有更多数据了");
            }
            srlCoupon.finishLoadMore();
        } else {
            // From here on, the field is the list object from the parsed response, and later
            // load-mores append to it.
            couponList = model.getData().getRows();
            couponAdapter.setData(couponList);
            srlCoupon.finishRefresh();
        }
        Log.d(TAG, "list.size" + "    " + couponList.size());
        // With no rows, the whole refresh layout is hidden and not just the list, so
        // pull-to-refresh is unavailable until tv_no_coupon is tapped.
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

    /**
     * Voucher counterpart of dealCoupon, working on voucherList, voucherPage, voucherAdapter and
     * srlVoucher.
     */
    private void dealVoucher(boolean isLoad, TBPaginationModel<Coupon> model) {
        if (isLoad) {
            if (model.getData().getRows().size() > 0) {
                voucherList.addAll(model.getData().getRows());
                voucherAdapter.setData(voucherList);
            } else {
                voucherPage--;
                ToastUtils.showShort(activity, "没有更多数据了");
            }
            srlVoucher.finishLoadMore();
        } else {
            voucherList = model.getData().getRows();
            voucherAdapter.setData(voucherList);
            srlVoucher.finishRefresh();
        }
        Log.d(TAG, "list.size" + "    " + voucherList.size());
        if (voucherList.size() > 0) {
            srlVoucher.setVisibility(View.VISIBLE);
            rcvVoucher.setVisibility(View.VISIBLE);
            tvNoVoucher.setVisibility(View.GONE);
        } else {
            tvNoVoucher.setVisibility(View.VISIBLE);
            srlVoucher.setVisibility(View.GONE);
            rcvVoucher.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the response callbacks check getView() so
        // they stop touching views after this.
        unbinder.unbind();
    }
}
