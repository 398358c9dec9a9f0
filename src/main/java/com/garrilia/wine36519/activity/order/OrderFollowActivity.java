/*
 * Shows one order's header (number, status, creation time) and its tracking list, starting from an
 * Order passed in the launching Intent. onCreate reads that order and calls initView, which fills
 * the header, attaches a new adapter over the shared list and requests the tracking list. A
 * pull-down refresh first fetches the order again by id; on success it reruns initView and so
 * refetches the list. Every request carries TAG so onDestroy can cancel whatever is still pending.
 */
package com.garrilia.wine36519.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.OrderFollowAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Order;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.Trace;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFollowActivity extends BaseActivity {

    /**
     * Serves as both the log tag and the Volley request tag, which is how onDestroy finds and
     * cancels this screen's pending requests.
     */
    private static final String TAG = "OrderFollowActivity";
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_order_status_title)
    TextView tvOrderStatusTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_no_title)
    TextView tvOrderNoTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time_title)
    TextView tvOrderTimeTitle;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.rcv_follow)
    RecyclerView rcvFollow;
    @BindView(R.id.slr)
    SmartRefreshLayout slr;
    /**
     * Captured once in onCreate and used only for the detail URL; the trace request reads the id
     * from the current order instead.
     */
    private int orderId;
    /**
     * Shared with the adapter and replaced by the server's list when a trace request succeeds; it
     * stays as it was when a request fails.
     */
    private List<Trace> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_follow, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.order_follow));
        // The caller must put a Parcelable Order under "selected order"; without it
        // getParcelableExtra returns null and the next line throws a NullPointerException.
        order = getIntent().getParcelableExtra("selected order");
        orderId = order.getOrderId();

        initView();
        // Only pull-down refresh is used; there is no paging.
        slr.setEnableLoadMore(false);
        slr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh first reloads the order header. initView then fetches the tracking
                // list again, and that request's response or error is what stops the refresh spinner.
                getOrderDetailFromServer();
            }
        });
    }

    /**
     * Runs once at start and again after each successful refresh; each run builds a new adapter
     * over the current list and starts a new trace request.
     */
    private void initView() {
        tvOrderNo.setText(order.getOrderNumber());
        // The status text is derived from three order fields together (status, type and
        // return-goods status), not from status alone.
        tvOrderStatus.setText(ViewUtils.setOrderStatus(order.getStatus(), order.getType(), order.getReturnGoodsStatus()));
        tvOrderTime.setText(order.getCreateTime());
        adapter = new OrderFollowAdapter(this, list);
        rcvFollow.setAdapter(adapter);
        // This request's response or error is what stops a running refresh spinner.
        getDataFromServer();
    }

    /**
     * Fetches the order by appending orderId to the detail URL. Code "0" replaces the order and
     * reruns initView, which then stops the spinner through the trace request; any other code or a
     * network error stops it as failed.
     */
    private void getOrderDetailFromServer() {
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_ORDER_DETAIL + orderId
                ,new MyResponseListener<TBModel<Order>>(this){

            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, "response       " + response);
                TBModel<Order> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Order>>() {
                }.getType());
                // The constant is compared first, so a missing code counts as failure instead of
                // throwing.
                if("0".equals(tbModel.getCode())){
                    // The header now reflects the server copy rather than the Intent copy.
                    order = tbModel.getData();
                    initView();
                } else {
                    slr.finishRefresh(false);
                }
            }
             },new MyErrorResponseListener(this,TAG){
            @Override
            public void onMyErrorResponse(VolleyError error) {
                slr.finishRefresh(false);
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
        }

    private OrderFollowAdapter adapter;
    private Order order;

    /**
     * Builds the query string from a one-entry map via HttpUtils.setGetUrl, e.g. orderId 42 gives
     * the map entry "orderId" to "42".
     */
    private void getDataFromServer() {
        Map<String,String> map = new HashMap<>();
        map.put("orderId", order.getOrderId() + "");
        Log.d(TAG, ApplicationParams.GET_ORDER_TRACE + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_ORDER_TRACE + HttpUtils.setGetUrl(map)
                , new MyResponseListener<TBListModel<Trace>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBListModel<Trace> tbListModel = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Trace>>() {
                }.getType());
                // A non-zero code keeps the old list but still falls through to a successful
                // finishRefresh below.
                if ("0".equals(tbListModel.getCode()))
                {
                        list = tbListModel.getData();
                        adapter.setList(list);
                }
                slr.finishRefresh();
            }
        }
                , new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                // Only network or transport errors end the refresh as failed.
                slr.finishRefresh(false);
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling every TAG request stops late responses from touching views of a destroyed
        // screen.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
