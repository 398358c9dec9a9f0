/*
 * Shows one return or refund record, fetched by the id passed in the launching intent, and
 * rebuilds every section of the screen each time a response arrives. Both onResume and
 * pull-to-refresh call getRefundOrderDetailFromServer, which stores the parsed record in order and
 * then calls initView. initView shows either a three-step progress line or a fixed map of a
 * location, depending on the refund method, and chooses the visible action from the status. The
 * delete and cancel actions go through a confirm dialog before sending a request. All requests
 * carry TAG so that onDestroy can cancel pending ones.
 */
package com.garrilia.wine36519.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.adapter.OrderProductAdapter;
import com.garrilia.wine36519.adapter.ViewPhotoAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.ReturnOrder;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.dialog.SelectMapDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.AppUtils;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.URISyntaxException;
import java.util.Arrays;

/**
 * Implements BaseActivity.OtherClick only to satisfy the interface: otherClick does nothing here.
 */
public class RefundOrderDetailActivity extends BaseActivity implements BaseActivity.OtherClick {
    private static final String TAG = "RefundOrderDetail";
    @BindView(R.id.slr)
    SmartRefreshLayout slr;
    @BindView(R.id.tv_to_delivery)
    TextView tvToDelivery;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_in_delivery)
    TextView tvInDelivery;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.btn_map)
    Button btnMap;
    /**
     * Latest record parsed from the server; it stays null until the first response with code "0",
     * and the delete and cancel requests read their ids from it.
     */
    private ReturnOrder order;
    @BindView(R.id.map)
    MapView map;
    /**
     * Stays null until initMap first runs, so it also records whether map.onCreate has been
     * called; the lifecycle forwarding in onResume, onPause and onDestroy checks it before
     * touching the MapView.
     */
    private AMap aMap;
    private int orderId;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.cl_status)
    ConstraintLayout clStatus;
    @BindView(R.id.tv_view_detail)
    TextView tvViewDetail;
    @BindView(R.id.tv_goods_status_title)
    TextView tvGoodsStatusTitle;
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    @BindView(R.id.cl_goods_status)
    ConstraintLayout clGoodsStatus;
    @BindView(R.id.tv_refund_money_title)
    TextView tvRefundMoneyTitle;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.cl_refund_money)
    ConstraintLayout clRefundMoney;
    @BindView(R.id.iv_goods)
    Guideline ivGoods;
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    @BindView(R.id.tv_refund_method_title)
    TextView tvRefundMethodTitle;
    @BindView(R.id.tv_refund_method)
    TextView tvRefundMethod;
    @BindView(R.id.cl_refund_method)
    ConstraintLayout clRefundMethod;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.rcv_photo)
    RecyclerView rcvPhoto;
    @BindView(R.id.tv_order_info_title)
    TextView tvOrderInfoTitle;
    @BindView(R.id.cl_order_info)
    ConstraintLayout clOrderInfo;
    @BindView(R.id.tv_order_number_title)
    TextView tvOrderNumberTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time_title)
    TextView tvOrderTimeTitle;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.view_order_info)
    View viewOrderInfo;
    @BindView(R.id.tv_order_total_title)
    TextView tvOrderTotalTitle;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_fee_title)
    TextView tvOrderFeeTitle;
    @BindView(R.id.tv_order_fee)
    TextView tvOrderFee;
    @BindView(R.id.tv_order_coupon_title)
    TextView tvOrderCouponTitle;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_cancel_return)
    TextView tvCancelReturn;
    @BindView(R.id.tv_wait_refund)
    TextView tvWaitRefund;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.view_total_pay)
    View viewTotalPay;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_order_total_pay)
    TextView tvOrderTotalPay;

    @Override
    public void otherClick() {

    }

    private LatLng latLng;
    private ViewPhotoAdapter photoAdapter;
    private OrderProductAdapter adapter;
    /**
     * Copy of the status from the last initView call, which picks the visible action.
     */
    private int orderStatus;
    /**
     * Kept because initMap runs later, from a network callback, and MapView.onCreate still needs
     * the bundle the activity was created with.
     */
    private Bundle savedInstanceState;
    /**
     * confirmDialog holds whichever confirm dialog was shown last (delete or cancel), so a
     * successful response can dismiss it; selectMapDialog is rebuilt on every showSelectMapDialog
     * call and dismissed by its own click listener.
     */
    private Dialog confirmDialog, selectMapDialog;
    /**
     * Order-list tab index received from the caller and handed back to MainActivity in back().
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order_detail, true, true, this);
        setTitle(getResources().getString(R.string.order_detail));
        // Must follow setContentView; binding earlier would find no views for the @BindView
        // fields.
        ButterKnife.bind(this);
        this.savedInstanceState = savedInstanceState;
        // Falls back to -1 when the extra is missing, and that value is still appended to the
        // request URL; for example, id 42 gives GET_RETURN_GOODS_INFO followed by "42".
        orderId = getIntent().getIntExtra("selected_order_id", -1);
        position = getIntent().getIntExtra("show_order_fragment_position", 0);
        // Only pull-to-refresh is used; the screen shows a single record, so there is no paging.
        slr.setEnableLoadMore(false);
        slr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefundOrderDetailFromServer();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before initMap has run, MapView.onCreate has not been called, so lifecycle calls are not
        // forwarded to the map.
        if (aMap != null) {
            map.onResume();
        }
        // Runs on the first show after onCreate and again each time the activity returns to the
        // foreground, so the record is reloaded every time.
        getRefundOrderDetailFromServer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (aMap != null) {
            map.onPause();
        }
    }

    private void getRefundOrderDetailFromServer() {
        // Fetches the record and rebuilds every section. Only a response with code "0" updates the
        // view; the refresh animation ends on every response and on network errors.
        Log.d(TAG, ApplicationParams.GET_RETURN_GOODS_INFO + orderId);
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_RETURN_GOODS_INFO + orderId, new MyResponseListener<TBModel<ReturnOrder>>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, response);
                // The TypeToken keeps the generic argument, so Gson builds a ReturnOrder for the
                // data field; with the raw TBModel.class, data would not be a ReturnOrder.
                TBModel<ReturnOrder> orderTBModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<ReturnOrder>>() {
                }.getType());
                if ("0".equals(orderTBModel.getCode())) {
                    order = orderTBModel.getData();
                    initView();
                } else {
                    // The "" prefix turns a null message into the text "null" instead of passing
                    // null.
                    ToastUtils.showShort(RefundOrderDetailActivity.this, "" + orderTBModel.getMsg());
                }
                slr.finishRefresh();
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                // Passing false ends the refresh animation marked as failed, unlike the success
                // path.
                slr.finishRefresh(false);
            }
        });
        // The tag lets onDestroy cancel this request if it is still pending.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void initView() {
        // Refund method "0" selects the progress line. Any other value, including null (since
        // "0".equals(null) is false), selects the map path, which hides the status block and needs
        // a coordinate.
        if ("0".equals(order.getRefundMethod())) {
            initCenterLine(order);
        } else {
            clStatus.setVisibility(View.GONE);
            map.setVisibility(View.VISIBLE);
            btnMap.setVisibility(View.VISIBLE);
            initMap(order, savedInstanceState);
        }

        orderStatus = order.getStatus();
        // Status groups: 0 or 1 shows only the cancel action, 2 or 4 only the waiting label, and 3
        // or 5 only delete. For example, status 4 leaves only tvWaitRefund visible. Any other
        // status leaves the three views as they already were.
        if (0 == orderStatus || 1 == orderStatus) {
            tvCancelReturn.setVisibility(View.VISIBLE);
            tvWaitRefund.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
        else if (2 == orderStatus || 4 == orderStatus) {
            tvCancelReturn.setVisibility(View.GONE);
            tvWaitRefund.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }
        else if (3 == orderStatus || 5 == orderStatus) {
            tvCancelReturn.setVisibility(View.GONE);
            tvWaitRefund.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on every refresh, so the list always matches the latest goods
        // list.
        adapter = new OrderProductAdapter(this, order.getGoodsList());
        rcvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcvProduct.setAdapter(adapter);

        tvRefundMoney.setText(ViewUtils.setDoubleValue(order.getRefundAmount()));
        tvGoodsStatus.setText(ViewUtils.setRefundOrderStatus(order.getDistributionStatus()));
        tvRefundMethod.setText(ViewUtils.setRefundOrderMethod(order.getRefundMethod()));
        tvRemark.setText(order.getExplain());

        // Image URLs arrive as one comma-separated string; "a.jpg,b.jpg" becomes a two-item list
        // shown in a five-column grid. When the string is null or empty, the photo list is not
        // touched.
        if (!TextUtils.isEmpty(order.getImageUrls()))
        {
            photoAdapter = new ViewPhotoAdapter(this, Arrays.asList(order.getImageUrls().split(",")));
            rcvPhoto.setLayoutManager(new GridLayoutManager(this, 5));
            rcvPhoto.setAdapter(photoAdapter);
        }

        tvOrderNumber.setText(order.getNormalOrderNumber());
        tvOrderTime.setText(order.getCreateTime());
        // Amounts are formatted by ViewUtils and prefixed here; the coupon line gets a minus sign
        // because it is a deduction.
        tvOrderTotal.setText("¥" + ViewUtils.setDoubleValue(order.getOrderPrice()));
        tvOrderFee.setText("¥" + ViewUtils.setDoubleValue(order.getDistributionCost()));
        tvOrderCoupon.setText("-¥" + ViewUtils.setDoubleValue(order.getCouponAmount()));
        tvOrderTotalPay.setText("合计金额：¥" + ViewUtils.setDoubleValue(order.getActualPrice()));
    }

    @OnClick(R.id.tv_delete)
    void tvDeleteClick() {
        // showDialog returns the Dialog, which is stored so the success callback of deleteOrder
        // can dismiss it.
        confirmDialog = new DialogUtils() {
            @Override
            public void onSureClick() {
                deleteOrder();
            }
        }.showDialog(this, "确定要删除这个订单？");
    }

    @OnClick(R.id.tv_cancel_return)
    void tvCancelReturnClick() {
        ToastUtils.showShort(this, "textView cancel return clicked 取消退货");
        confirmDialog = new DialogUtils() {
            @Override
            public void onSureClick() {
                cancelReturnGoods();
            }
        }.showDialog(this, "确定要取消退货吗？");

    }

    private void deleteOrder() {
        // Deletes by the order id inside the fetched record, not by the intent's orderId that was
        // used to fetch the return info.
        MyStringRequest request = new MyStringRequest(Request.Method.DELETE, ApplicationParams.DELETE_ORDER + order.getOrderId(), new MyResponseListener<TBModel<String>>(this) {
            @Override
            public void onMyResponse(String response) {
                // Parsed with the raw class because only the code and the message are read.
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                ToastUtils.showShort(RefundOrderDetailActivity.this, tbModel.getMsg());
                // The toast is shown for any code; only code "0" dismisses the dialog and closes
                // this screen.
                if ("0".equals(tbModel.getCode())) {
                    confirmDialog.dismiss();
                    finish();
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void cancelReturnGoods() {
        // Sends a PUT keyed by the record's return-goods id.
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.CANCEL_RETURN_GOODS + order.getReturnGoodsId(), new MyResponseListener<TBModel<String>>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, "cancel return goods       " + response);
                TBModel tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                // The screen closes only on code "0"; the message toast after this block appears
                // for every response.
                if ("0".equals(tbModel.getCode())) {
                    finish();
                    confirmDialog.dismiss();
                }
                ToastUtils.showShort(RefundOrderDetailActivity.this, "" + tbModel.getMsg());
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    private void initMap(ReturnOrder order, Bundle savedInstanceState) {
        // The coordinate string is read as "latitude,longitude": "39.9,116.4" gives latitude 39.9
        // and longitude 116.4. A value without a comma throws ArrayIndexOutOfBoundsException, and
        // a non-numeric part throws NumberFormatException. The results also go into fields that
        // showSelectMapDialog reads later.
        longitude = Double.valueOf(order.getCoordinate().split(",")[1]);
        latitude = Double.valueOf(order.getCoordinate().split(",")[0]);
        latLng = new LatLng(latitude, longitude);

        // Runs once. map.onResume is called here because the activity is usually already resumed
        // when this callback arrives, and the earlier onResume skipped the map while aMap was
        // null. Later refreshes reuse the same AMap.
        if (aMap == null) {
            map.onCreate(savedInstanceState);
            aMap = map.getMap();
            map.onResume();
        }

        //        uisetting
        UiSettings uiSettings = aMap.getUiSettings();
        // Zoom and scroll are switched off, so the map stays fixed on the marker; taps go to the
        // click listener below instead.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setZoomInByScreenCenter(false);
        uiSettings.setScrollGesturesEnabled(false);

        // Zooms to level 18 first, then centers on the location.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        View view = LayoutInflater.from(this).inflate(R.layout.view_mark, null);
        TextView title = view.findViewById(R.id.tv_title);
        // Marker label shows start and end business hours taken from the record.
        title.setText("营业时间：" + order.getStartBusinessHours() + "-" + order.getEndBusinessHours());
        // Clearing first means repeated refreshes leave a single marker rather than stacking them.
        aMap.clear();
        // An anchor of (0.5, 1.0) puts the bottom center of the inflated view on the coordinate,
        // so the label sits above the point.
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f).position(latLng).icon(BitmapDescriptorFactory.fromView(view)));

//        map click
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectMapDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops Volley from delivering responses that would touch this destroyed
        // activity's views.
        MyApplication.getQueue().cancelAll(TAG);
        if (aMap != null) {
            // Forwarded only when initMap has created the map.
            map.onDestroy();
        }
    }

    private void initCenterLine(ReturnOrder order) {
        // Status 1, 2 or 3 highlights that many steps in base color; any other value greys out all
        // three. For status 2, tvNum1, tvNum2, their labels and view1 are colored, while tvNum3,
        // tvSigned and view2 stay gray.
        if (1 == order.getStatus()) {
//            to delivery
            tvNum1.setBackgroundResource(R.drawable.bg_base_round_50);
            tvToDelivery.setTextColor(getResources().getColor(R.color.base_color));
            tvNum2.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvInDelivery.setTextColor(getResources().getColor(R.color.gray_B0));
            tvNum3.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvSigned.setTextColor(getResources().getColor(R.color.gray_B0));
            view1.setBackgroundColor(getResources().getColor(R.color.gray_B0));
            view2.setBackgroundColor(getResources().getColor(R.color.gray_B0));

        } else if (2 == order.getStatus()) {
//            in delivery
            tvNum1.setBackgroundResource(R.drawable.bg_base_round_50);
            tvToDelivery.setTextColor(getResources().getColor(R.color.base_color));
            tvNum2.setBackgroundResource(R.drawable.bg_base_round_50);
            tvInDelivery.setTextColor(getResources().getColor(R.color.base_color));
            tvNum3.setBackgroundResource(R.drawable.bg_b0_round_50);
            tvSigned.setTextColor(getResources().getColor(R.color.gray_B0));
            view1.setBackgroundColor(getResources().getColor(R.color.base_color));
            view2.setBackgroundColor(getResources().getColor(R.color.gray_B0));
        } else if (3 == order.getStatus()) {
//            signed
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
     * Both hold 0.0 until initMap parses the record's coordinate.
     */
    private double longitude, latitude;

    /**
     * Both the button and the map view are bound here; the listener set in initMap also opens
     * the chooser.
     */
    @OnClick({R.id.btn_map, R.id.map})
    void selectMap() {
        showSelectMapDialog();
    }

    /**
     * 显示选择地图的弹窗
     */
    private void showSelectMapDialog() {
        SelectMapDialog.Builder builder = new SelectMapDialog.Builder(this);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two navigation entries are handled; a click on any other view does
                // nothing and leaves the dialog open.
                switch (v.getId()) {
                    case R.id.tv_amap:
                        // Builds an AMap navigation URI from the stored latitude and longitude
                        // without conversion, unlike the Baidu branch below.
                        String url = "androidamap://navi?sourceApplication=wine" + "&poiname=" + "" + "&lat=" + latitude + "&lon=" + longitude + "&dev=0";
                        try {
                            Intent intent = Intent.getIntent(url);
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            // On a malformed URI the error is only printed, and the dialog below
                            // is still dismissed.
                            e.printStackTrace();
                        }
                        selectMapDialog.dismiss();
                        break;
                    case R.id.tv_bd_map:
                        // Converts the point from the COMMON coordinate type into Baidu's
                        // coordinate system before putting it in the direction intent.
                        CoordinateConverter converter = new CoordinateConverter();
                        converter.from(CoordinateConverter.CoordType.COMMON);
                        converter.coord(new com.baidu.mapapi.model.LatLng(latitude, longitude));
                        com.baidu.mapapi.model.LatLng desLatlng = converter.convert();
                        try {
                            // The intent: URI carries its scheme and target package in the #Intent
                            // fragment, and Intent.getIntent parses them from there.
                            Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                                    + desLatlng.latitude + "," + desLatlng.longitude +
                                    "|name:&mode=driving&region=北京&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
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
        // Shows only a toast when neither package is installed; if either one is present, the
        // chooser opens with both entries.
        if (!AppUtils.isAvailable(RefundOrderDetailActivity.this, "com.baidu.BaiduMap") && !AppUtils.isAvailable(RefundOrderDetailActivity.this, "com.autonavi.minimap")) {
            ToastUtils.showShort(RefundOrderDetailActivity.this, "请先安装高德地图或者百度地图");
        } else {
            selectMapDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void back() {
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and finishes the
        // activities above it, this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Asks MainActivity to open its order tab and, through the second extra, the same
        // order-list position that started this screen.
        intent.putExtra("show_fragment_position", Constants.ID_FRAGMENT_ORDER);
        Log.d(TAG, "MainActivity   " + position);
        intent.putExtra("show_order_fragment_position", position);
        startActivity(intent);
    }
}
