/*
 * Shows one cellar pickup order: its status, its trace history and, for store pickup, the store's
 * location with links out to navigation apps. The order comes either as a parcel in the launching
 * intent or is fetched by id, and initView then builds every part of the screen from it. The
 * cancel, confirm-receipt and delete actions each send one request; cancel and confirm then change
 * the local order's status and call initView again. Every request is tagged with TAG so onDestroy
 * can cancel all of them. The embedded map's lifecycle calls are forwarded only after initMap has
 * created aMap.
 */
package com.garrilia.wine36519.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.OrderFollowAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.CellarOrder;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.Trace;
import com.garrilia.wine36519.dialog.SelectMapDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.AppUtils;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CellarOrderDetailActivity extends BaseActivity implements BaseActivity.OtherClick {


    /**
     * Tag for both log lines and Volley requests; onDestroy cancels all queued requests by this
     * value.
     */
    private static final String TAG = "CellarOrderDetail";
    @BindView(R.id.cl_status)
    ConstraintLayout clStatus;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_to_delivery)
    TextView tvToDelivery;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_in_delivery)
    TextView tvInDelivery;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_take_delivery)
    TextView tvTakeDelivery;
    @BindView(R.id.rcv_follow)
    RecyclerView rcvFollow;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.btn_map)
    Button btnMap;
    @BindView(R.id.slr)
    SmartRefreshLayout slr;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_delivery_time_title)
    TextView tvDeliveryTimeTitle;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_getter_phone_title)
    TextView tvGetterPhoneTitle;
    @BindView(R.id.cl_getter_phone)
    ConstraintLayout clGetterPhone;
    @BindView(R.id.cl_delivery_time)
    ConstraintLayout clDeliveryTime;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;


    /**
     * Trace entries shown in rcvFollow; replaced wholesale by each successful trace response, not
     * appended to.
     */
    private List<Trace> list = new ArrayList<>();
    private OrderFollowAdapter adapter;
    /**
     * The order being shown; every render and action method reads it, so it must be non-null
     * before initView or any click handler runs.
     */
    private CellarOrder order;
    /**
     * Stays null until initMap first runs, and acts as the flag for whether the MapView has been
     * created and needs lifecycle forwarding.
     */
    private AMap aMap;
    /**
     * Kept because initMap may run only after a network response, long after onCreate has
     * returned.
     */
    private Bundle savedInstanceState;
    LatLng latLng;
    /**
     * Store coordinates parsed in initMap and read later by the navigation dialog; they stay 0 if
     * no map was set up.
     */
    private double latitude, longitude;
    private SelectMapDialog selectMapDialog;
    /**
     * Shared by the cancel and delete dialogs; the response handlers dismiss whichever dialog was
     * stored last.
     */
    private Dialog confirmDialog;
    /**
     * -1 means no id was passed; it is overwritten from order on each refresh.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cellar_order_detail, true, true, this);
        ButterKnife.bind(this);
        // A full order in the intent is rendered at once without a network call; otherwise only
        // the id is used and the order is loaded.
        order = getIntent().getParcelableExtra("selected order");
        orderId = getIntent().getIntExtra("selected_order_id", -1);
        setTitle(getResources().getString(R.string.cellar_info));
        this.savedInstanceState = savedInstanceState;
        if (order != null) {
            initView();
        } else {
            // With neither a parcel nor an id, nothing is rendered and no refresh listener is set.
            if (-1 != orderId)
                getOrderDetailFromServer();
        }
    }

    /**
     * Loads the full order by id and re-renders it; this is also the pull-to-refresh handler
     * installed by initView.
     */
    private void getOrderDetailFromServer() {
        // On refresh, the id comes from the order already loaded, so it works even when the screen
        // was opened with a parcel and orderId is still -1.
        if (null != order) {
            orderId = order.getWineCellarOrderId();
        }
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_CELLAR_ORDER_DETAIL + orderId,
                new MyResponseListener<TBModel<CellarOrder>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "response    " + orderId + "     " + response);
                        TBModel<CellarOrder> model = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<CellarOrder>>() {
                        }.getType());
                        // A code of "0" marks success; initView then fetches the trace, and that
                        // response finishes the refresh animation.
                        if ("0".equals(model.getCode())) {
                            order = model.getData();
                            initView();
                        } else {
                            // Success ends the refresh spinner through getDataFromServer, so
                            // failure paths must end it here and in the error listener.
                            slr.finishRefresh();
                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                slr.finishRefresh();
            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Rebuilds the whole screen from order; called again after a reload, a cancel and a receipt
     * confirmation, so each call creates a new adapter and a new refresh listener and fetches the
     * trace again.
     */
    private void initView() {
        adapter = new OrderFollowAdapter(this, list);
        rcvFollow.setLayoutManager(new LinearLayoutManager(this));
        rcvFollow.setAdapter(adapter);
        getDataFromServer();
        slr.setEnableLoadMore(false);
        slr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderDetailFromServer();
            }
        });
        initCenterLine();
        // Status decides which single action is shown: 0 or 1 show cancel, 2 shows confirm
        // receipt, 3 or 4 show delete. Any other value leaves button visibility as it was.
        if (0 == order.getStatus() || 1 == order.getStatus()) {
            hideButton();
            tvCancel.setVisibility(View.VISIBLE);
        } else if (2 == order.getStatus()) {
            hideButton();
            tvTakeDelivery.setVisibility(View.VISIBLE);
        } else if (3 == order.getStatus() || 4 == order.getStatus()) {
            hideButton();
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Type 0 shows the type and status text with the progress bar; type 1 is store pickup,
        // which hides the progress bar and shows the map, phone and delivery time instead.
        if (Integer.valueOf("0") == order.getType()) {
            tvOrderStatus.setText(ViewUtils.setOrderType(order.getType()) + "——" + ViewUtils.setCellarOrderStatus(order.getStatus()));
        } else if (Integer.valueOf("1") == order.getType()) {
            tvOrderStatus.setText("门店自提");
            map.setVisibility(View.VISIBLE);
            btnMap.setVisibility(View.VISIBLE);
            clStatus.setVisibility(View.GONE);
            clDeliveryTime.setVisibility(View.VISIBLE);
            clGetterPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(order.getPhone());
            tvDeliveryTime.setText(order.getDeliveryTime());
            // Uses the saved state from onCreate because the MapView needs it at creation, and
            // this call may come after a network round trip.
            initMap(savedInstanceState);
        }
    }

    /**
     * Clears all three action buttons so that exactly one can be shown afterwards, even when
     * initView runs again after a status change.
     */
    private void hideButton() {
        tvCancel.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        tvTakeDelivery.setVisibility(View.GONE);
    }


    /**
     * Fetches the trace list for the current order using its id as a query parameter and hands it
     * to the adapter.
     */
    private void getDataFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("wineCellarOrderId", order.getWineCellarOrderId() + "");
        Log.d(TAG, ApplicationParams.GET_CELLAR_ORDER_TRACE + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_CELLAR_ORDER_TRACE + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBListModel<Trace>>(CellarOrderDetailActivity.this) {

                    @Override
                    public void onMyResponse(String response) {
                        // This local shadows the order field; it holds only the parsed trace
                        // response.
                        TBListModel<Trace> order = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Trace>>() {
                        }.getType());
                        if ("0".equals(order.getCode())) {
                            list = order.getData();
                            adapter.setList(list);
                            // Ends the pull-to-refresh started by getOrderDetailFromServer; a
                            // non-"0" code or a network error leaves the spinner running.
                            slr.finishRefresh();
                        }
                    }
                }, new MyErrorResponseListener(CellarOrderDetailActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) { }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }


    /**
     * The map button is only made visible for type 1, and the same check is repeated here before
     * opening the navigation dialog.
     */
    @OnClick(R.id.btn_map)
    void selectMap() {
        if (Integer.valueOf("1") == order.getType())
            showSelectMapDialog();
    }

    @OnClick(R.id.tv_cancel)
    void tvCancelClick() {
        // The dialog stays open while the request runs; cancelOrder dismisses it only when the
        // server returns code "0".
        confirmDialog = new DialogUtils() {
            @Override
            public void onSureClick() {
                cancelOrder();
            }
        }.showDialog(CellarOrderDetailActivity.this, "确定要取消这个取酒单吗？");
    }

    @OnClick(R.id.tv_take_delivery)
    void tvTakeDeliveryClick() {
        // No confirmation dialog here; the request is sent at once.
        confirmReceipt();
    }

    @OnClick(R.id.tv_delete)
    void tvDeletteClick() {
        confirmDialog = new DialogUtils() {
            @Override
            public void onSureClick() {
                deleteOrder();
            }
        }.showDialog(CellarOrderDetailActivity.this, "确定要删除这个取酒单吗？");
    }

    /**
     * On success, sets the local order to status 3 and distribution status 3 so the re-render
     * shows the delete button and a fully coloured progress bar without reloading from the server.
     */
    private void confirmReceipt() {
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.CONFIRM_RECEIPT + order.getWineCellarOrderId(),
                new MyResponseListener<TBModel<String>>(CellarOrderDetailActivity.this) {

                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "response         " + response);
                        TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(model.getCode())) {
                            order.setStatus(3);
                            order.setDistributionStatus(3);
                            initView();
                        }
                    }
                }, new MyErrorResponseListener(CellarOrderDetailActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) { }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Uses the same endpoint as the detail fetch, but with DELETE; on success the activity closes.
     */
    private void deleteOrder() {
        MyStringRequest request = new MyStringRequest(Request.Method.DELETE, ApplicationParams.GET_CELLAR_ORDER_DETAIL + order.getWineCellarOrderId(),
                new MyResponseListener<TBModel<String>>(CellarOrderDetailActivity.this) {

                    @Override
                    public void onMyResponse(String response) {
                        TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(model.getCode())) {
                            finish();
                            confirmDialog.dismiss();
                        }
                        // The server message is toasted on both success and failure codes.
                        ToastUtils.showShort(CellarOrderDetailActivity.this, "" + model.getMsg());
                    }
                }, new MyErrorResponseListener(CellarOrderDetailActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) { }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * On success, marks the order status 4 locally and re-renders, which swaps the cancel button
     * for delete; the distribution status is left unchanged.
     */
    private void cancelOrder() {
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.CANCEL_CELLAR_ORDER + order.getWineCellarOrderId(),
                new MyResponseListener<TBModel<String>>(CellarOrderDetailActivity.this) {

                    @Override
                    public void onMyResponse(String response) {
                        TBModel model = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(model.getCode())) {
                            confirmDialog.dismiss();
                            order.setStatus(4);
                            initView();
                        }
                        ToastUtils.showShort(CellarOrderDetailActivity.this, "" + model.getMsg());
                    }
                }, new MyErrorResponseListener(CellarOrderDetailActivity.this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) { }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }


    /**
     * Places a single marker for the store and fixes the camera on it; callable more than once
     * because the MapView is only created the first time.
     */
    private void initMap(Bundle savedInstanceState) {
        // storeCoordinate is read as "longitude,latitude": for "120.5,30.25", longitude becomes
        // 120.5 and latitude 30.25.
        longitude = Double.valueOf(order.getStoreCoordinate().split(",")[0]);
        latitude = Double.valueOf(order.getStoreCoordinate().split(",")[1]);
        latLng = new LatLng(latitude, longitude);
        // MapView must get onCreate before getMap returns a usable map; onResume is also called
        // here because the activity may already be resumed when this runs after a network
        // response.
        if (aMap == null) {
            map.onCreate(savedInstanceState);
            aMap = map.getMap();
            map.onResume();
        }
        // Removes the marker from an earlier call so that a re-render leaves only one.
        aMap.clear();
        UiSettings settings = aMap.getUiSettings();
        // All zoom and scroll input is turned off, so the view stays fixed on the store.
        settings.setZoomControlsEnabled(false);
        settings.setZoomGesturesEnabled(false);
        settings.setZoomInByScreenCenter(false);
        settings.setScrollGesturesEnabled(false);
        // Zoom is applied first and the centre second; these are two separate camera moves.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

        // The marker icon is rendered from an inflated layout that shows the store's opening and
        // closing hours.
        View view = LayoutInflater.from(this).inflate(R.layout.view_mark, null);
        TextView tv = view.findViewById(R.id.tv_title);
        tv.setText("营业时间：" + order.getStartBusinessHours() + "-" + order.getEndBusinessHours());
        // An anchor of (0.5, 1) puts the bottom centre of the marker view on the store position,
        // so the marker sits above the point.
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 1).position(latLng).icon(BitmapDescriptorFactory.fromView(view)));
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(CellarOrderDetailActivity.this, "click map");
            }
        });
    }

    /**
     * Colours the three-step progress line from the distribution status: 1 highlights only the
     * first step, 2 the first two steps and the first connector, 3 all three steps and both
     * connectors. Any other value greys everything.
     */
    private void initCenterLine() {
        if (1 == order.getDistributionStatus()) {
            tvNum1.setBackgroundResource(R.drawable.bg_base_round_50);
            tvToDelivery.setTextColor(getResources().getColor(R.color.base_color));
            tvNum2.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvInDelivery.setTextColor(getResources().getColor(R.color.gray_B0));
            tvNum3.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvSigned.setTextColor(getResources().getColor(R.color.gray_B0));

            view1.setBackgroundColor(getResources().getColor(R.color.gray_B0));
            view2.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        } else if (2 == order.getDistributionStatus()) {
            tvNum1.setBackgroundResource(R.drawable.bg_base_round_50);
            tvToDelivery.setTextColor(getResources().getColor(R.color.base_color));
            tvNum2.setBackgroundResource(R.drawable.bg_base_round_50);
            tvInDelivery.setTextColor(getResources().getColor(R.color.base_color));
            tvNum3.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvSigned.setTextColor(getResources().getColor(R.color.gray_B0));
            view1.setBackgroundColor(getResources().getColor(R.color.base_color));
            view2.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        } else if (3 == order.getDistributionStatus()) {
            tvNum1.setBackgroundResource(R.drawable.bg_base_round_50);
            tvToDelivery.setTextColor(getResources().getColor(R.color.base_color));
            tvNum2.setBackgroundResource(R.drawable.bg_base_round_50);
            tvInDelivery.setTextColor(getResources().getColor(R.color.base_color));
            tvNum3.setBackgroundResource(R.drawable.bg_base_round_50);
            tvSigned.setTextColor(getResources().getColor(R.color.base_color));
            view1.setBackgroundColor(getResources().getColor(R.color.base_color));
            view2.setBackgroundColor(getResources().getColor(R.color.base_color));
        } else {
            tvNum1.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvToDelivery.setTextColor(getResources().getColor(R.color.gray_B0));
            tvNum2.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvInDelivery.setTextColor(getResources().getColor(R.color.gray_B0));
            tvNum3.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvSigned.setTextColor(getResources().getColor(R.color.gray_B0));

            view1.setBackgroundColor(getResources().getColor(R.color.gray_B0));
            view2.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        }
    }

    /**
     * Builds a chooser for external navigation; each option starts its app with the store
     * coordinates and then closes the dialog.
     */
    private void showSelectMapDialog() {
        SelectMapDialog.Builder builder = new SelectMapDialog.Builder(this);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_amap:
                        try {
                            // Intent.getIntent parses the URI string; a malformed URI throws
                            // URISyntaxException, which is logged, and the dialog is still
                            // dismissed.
                            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=wine&poiname=&lat="
                                    + latitude + "&lon=" + longitude + "&dev=0");
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        selectMapDialog.dismiss();
                        break;
                    case R.id.tv_bd_map:
                        com.baidu.mapapi.model.LatLng loctionGcjPoint = null;
                        // Converts the stored point from the COMMON coordinate type into Baidu's
                        // own coordinate system before building the Baidu direction URI, so the
                        // two apps receive different numbers for the same store.
                        CoordinateConverter converter = new CoordinateConverter();
                        converter.from(CoordinateConverter.CoordType.COMMON);
                        converter.coord(new com.baidu.mapapi.model.LatLng(latitude, longitude));
                        loctionGcjPoint = converter.convert();
                        try {
                            // The intent-scheme URI names the Baidu Map package directly, so only
                            // that app is targeted.
                            Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                                    + loctionGcjPoint.latitude + "," + loctionGcjPoint.longitude
                                    + "|name:&mode=driving&region=北京&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            Log.e("intent", e.getMessage());
                        }
                        selectMapDialog.dismiss();
                        break;
                }
            }
        });
        selectMapDialog = builder.create();
        // The dialog opens when at least one of the two map apps is installed, checked by package
        // name; otherwise a toast asks the user to install one.
        if (AppUtils.isAvailable(this, "com.baidu.BaiduMap") || AppUtils.isAvailable(this, "com.autonavi.minimap"))
            selectMapDialog.show();
        else
            ToastUtils.showShort(this, "请先安装高德地图或者百度地图");
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending requests so their callbacks do not touch views after the activity is
        // gone.
        MyApplication.getQueue().cancelAll(TAG);
        // Each MapView lifecycle call below is skipped when initMap never ran, as the view was
        // never created.
        if (aMap != null) {
            map.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (aMap != null) {
            map.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (aMap != null) {
            map.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (aMap != null) {
            map.onSaveInstanceState(outState);
        }
    }

    /**
     * Opens the record list with CLEAR_TOP instead of finishing this activity itself; when that
     * activity is already in the task, it and everything above it, this screen included, are
     * cleared down to it.
     */
    @Override
    public void back() {
        Intent intent = new Intent(CellarOrderDetailActivity.this, GetWineRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Does not call super, so the default finish is replaced entirely by back().
     */
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void otherClick() {

    }
}
