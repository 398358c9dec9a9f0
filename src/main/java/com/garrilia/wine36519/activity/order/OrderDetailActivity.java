/*
 * Shows one order's detail screen and runs the actions its current state allows: pay, cancel,
 * confirm receipt, return goods, comment, delete, collect stored goods, or navigate to the store.
 * The order comes in as a Parcelable extra or is fetched by id in onResume and on pull-to-refresh.
 * Each successful load replaces the shared order field and calls initView, which fills the text
 * and, depending on type and status, draws the progress line (initCenterLine), the store map
 * (initMap) and the button row (initOperates). Button handlers either open other screens with the
 * order as an extra, or queue Volley requests whose success handlers change the order locally,
 * redraw, or close the screen. The back key opens the main screen on its order tab instead of the
 * default finish.
 */
package com.garrilia.wine36519.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.home.GetWineActivity;
import com.garrilia.wine36519.activity.personal.ChangePayPasswordActivity;
import com.garrilia.wine36519.activity.personal.EWalletActivity;
import com.garrilia.wine36519.adapter.OrderProductAdapter;
import com.garrilia.wine36519.alipay.AliPayPayOrder;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.AliPrePay;
import com.garrilia.wine36519.bean.Order;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.dialog.SelectMapDialog;
import com.garrilia.wine36519.dialog.SelectPayMethodDialog;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.AppUtils;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;
import com.garrilia.wine36519.view.VerificationCodeInput;
import com.garrilia.wine36519.wxapi.WXPayOrder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements BaseActivity.OtherClick by passing itself to setContentView in onCreate; its
 * otherClick callback is left empty here.
 */
public class OrderDetailActivity extends BaseActivity implements BaseActivity.OtherClick {
    private static final String TAG = "OrderDetailActivity";

    /**
     * These views are filled by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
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
    @BindView(R.id.tv_order_member_title)
    TextView tvOrderMemberTitle;
    @BindView(R.id.tv_order_member)
    TextView tvOrderMember;
    @BindView(R.id.view_order_info)
    View viewOrderInfo;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.tv_order_total_pay)
    TextView tvOrderTotalPay;
    @BindView(R.id.tv_delivery_info_title)
    TextView tvDeliveryInfoTitle;
    @BindView(R.id.cl_receipt_info)
    ConstraintLayout clReceiptInfo;
    @BindView(R.id.tv_receipt_info_title)
    TextView tvReceiptInfoTitle;
    @BindView(R.id.tv_receipt_info)
    TextView tvReceiptInfo;
    @BindView(R.id.cl_store_address)
    ConstraintLayout clStoreAddress;
    @BindView(R.id.tv_store_address_title)
    TextView tvStoreAddressTitle;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.cl_delivery_time)
    ConstraintLayout clDeliveryTime;
    @BindView(R.id.tv_delivery_time_title)
    TextView tvDeliveryTimeTitle;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.cl_stock_owner)
    ConstraintLayout clStockOwner;
    @BindView(R.id.tv_stock_owner_title)
    TextView tvStockOwnerTitle;
    @BindView(R.id.tv_stock_owner)
    TextView tvStockOwner;
    @BindView(R.id.cl_delivery_fee)
    ConstraintLayout clDeliveryFee;
    @BindView(R.id.tv_delivery_fee_title)
    TextView tvDeliveryFeeTitle;
    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;
    @BindView(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_get_wine_self)
    TextView tvGetWineSelf;
    @BindView(R.id.tv_get_wine_online)
    TextView tvGetWineOnline;
    @BindView(R.id.tv_cancel_return)
    TextView tvCancelReturn;
    @BindView(R.id.tv_take_delivery)
    TextView tvTakeDelivery;
    @BindView(R.id.tv_sale_return)
    TextView tvSaleReturn;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_view_detail)
    TextView tvViewDetail;
    @BindView(R.id.tv_self_get)
    TextView tvSelfGet;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.cl_status)
    ConstraintLayout clStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cl_getter_phone)
    ConstraintLayout clGetterPhone;
    @BindView(R.id.tv_getter_phone_title)
    TextView tvGetterPhoneTitle;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_to_delivery)
    TextView tvToDelivery;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.tv_num_2)
    TextView tvNum2;
    @BindView(R.id.tv_in_delivery)
    TextView tvInDelivery;
    @BindView(R.id.tv_num_3)
    TextView tvNum3;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.view_total_pay)
    View viewTotalPay;
    @BindView(R.id.iv_goods)
    Guideline ivGoods;
    /**
     * Map view for the store location; it is shown only for self-pickup orders, and initMap
     * creates its map object on first use.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.btn_map)
    Button btnMap;
    @BindView(R.id.slr)
    SmartRefreshLayout slr;

    /**
     * Rebuilt on every initView call, so the product list always reflects the latest order object.
     */
    private OrderProductAdapter adapter;
    /**
     * The order being shown, shared by every handler; it is replaced wholesale by a server reload
     * and edited in place by some success handlers and the get-wine handlers.
     */
    private Order order;
    /**
     * -1 means no id was passed, and onResume then relies on the Parcelable order instead.
     */
    private int orderId;
    /**
     * Holds whichever confirmation dialog was opened last; success handlers dismiss it through
     * this field, so opening a second dialog replaces the reference to the first.
     */
    private Dialog confirmDialog;
    private Dialog inputVerifyDialog;
    private InputMethodManager imm;
    private SelectMapDialog selectMapDialog;
    /**
     * Store latitude and longitude, set only by initMap and read later by the navigation dialog,
     * so they stay 0.0 unless a self-pickup order has been drawn.
     */
    private double latitude;
    private double longitude;
    LatLng latLng;
    /**
     * Tab index from the launching screen, passed back to MainActivity in back() so the same order
     * tab is shown again.
     */
    private int position;
    private AMap aMap;
    /**
     * Kept because initMap runs later, after a server reply, and still needs the bundle for
     * map.onCreate.
     */
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra flags and the OtherClick listener are consumed by BaseActivity.
        setContentView(R.layout.activity_order_detail, true, true, this);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.order_detail));

        // Either extra may be absent; onResume chooses between them.
        order = getIntent().getParcelableExtra("selected order");
        orderId = getIntent().getIntExtra("selected_order_id", -1);
        position = getIntent().getIntExtra("show_order_fragment_position", 0);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        this.savedInstanceState = savedInstanceState;
        // Only pull-down refresh is used; it reloads the same order by orderId.
        slr.setEnableLoadMore(false);
        slr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderDetailFromServer();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //没有订单id时直接显示传入的订单
        if (-1 == orderId && null != order) {
            initView();
            // Copying the id here means every later onResume, for example after returning from a
            // payment or comment screen, takes the server path and reloads fresh data.
            orderId = order.getOrderId();
        } else {
            //根据订单id从服务器获取订单信息
            getOrderDetailFromServer();
        }
        //必须要写
        map.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is given the pause, resume and destroy lifecycle calls of the activity.
        super.onPause();
        //必须要写
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //必须要写
        map.onDestroy();
    }

    /**
     * 根据订单id从服务器获取订单信息
     */
    private void getOrderDetailFromServer() {

        // GET to the order-detail endpoint with the id appended to the URL; orderId must already
        // be set, which onResume or the refresh listener ensures.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_ORDER_DETAIL + orderId, new MyResponseListener<TBModel<Order>>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, "response       " + response);
                // TypeToken keeps the generic Order type so getData returns an Order rather than a
                // raw map.
                TBModel<Order> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Order>>() {
                }.getType());
                String code = tbModel.getCode();
                // Any code other than "0" leaves the previous order and views untouched.
                if ("0".equals(code)) {
                    order = tbModel.getData();
                    initView();
                }
                // The pull-to-refresh indicator is finished whatever the code is.
                slr.finishRefresh();
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
                // Stops the refresh spinner on a network failure as well, so it never hangs.
                slr.finishRefresh();
            }
        });
        // Tagged with TAG so the queue can cancel this screen's requests by tag.
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Fills the whole screen from order; it runs again after each reload or local status change,
     * so every step must be safe to repeat.
     */
    private void initView() {
        tvStoreName.setText(order.getStore());

        // Product rows receive the order type as well, so the adapter can vary by type.
        adapter = new OrderProductAdapter(this, order.getGoodsList(), order.getType());
        rcvProduct.setAdapter(adapter);

        // Type 0 (delivery, per the type note in initOperates): the status line joins ViewUtils'
        // type text and status text with a long dash, and the three progress labels become the
        // delivery stages.
        if (Integer.valueOf("0") == order.getType()) {
            tvOrderStatus.setText(ViewUtils.setOrderType(order.getType()) + "——" + ViewUtils.setOrderStatus(order.getStatus(), order.getType(), order.getReturnGoodsStatus()));
            initCenterLine();

            tvDeliveryInfoTitle.setText("配送信息");
            clReceiptInfo.setVisibility(View.VISIBLE);

            clDeliveryTime.setVisibility(View.VISIBLE);
            clDeliveryFee.setVisibility(View.VISIBLE);

            tvDeliveryTimeTitle.setText("配送时间");

            tvToDelivery.setText("待发货");
            tvInDelivery.setText("配送中");
            tvSigned.setText("已签收");

        } else if (Integer.valueOf("1") == order.getType()) {
            // Type 1 (store pickup): the same progress line is reused with pickup labels, and the
            // store address, pickup time, pickup phone and map are shown.
            initCenterLine();
            tvOrderStatus.setText("门店自提");
            tvDeliveryInfoTitle.setText("商家信息");
            clStoreAddress.setVisibility(View.VISIBLE);
            clDeliveryTime.setVisibility(View.VISIBLE);

            tvDeliveryTimeTitle.setText("自取时间");
            clGetterPhone.setVisibility(View.VISIBLE);

            //显示地图
            map.setVisibility(View.VISIBLE);
            btnMap.setVisibility(View.VISIBLE);

            tvToDelivery.setText("备货中");
            tvInDelivery.setText("待自提");
            tvSigned.setText("已自提");

            // Runs last in this branch because it reads the store coordinate and business hours
            // from the order that was just loaded.
            initMap(savedInstanceState);
        } else if (Integer.valueOf("2") == order.getType()) {
            tvOrderStatus.setText("酒库存酒");

            tvDeliveryInfoTitle.setText("买家信息");
            clStockOwner.setVisibility(View.VISIBLE);

            clStatus.setVisibility(View.GONE);
            tvViewDetail.setVisibility(View.GONE);

        }
        // These fields are filled for every type, even where their containers stay hidden, so a
        // type switch needs only visibility changes.
        tvReceiptInfo.setText(order.getConsignee() + "\n" + order.getPhone() + "\n" + order.getPlaceName() + "  " + order.getDetailedAddress());
        tvDeliveryTime.setText(order.getDeliveryTime());

        // Delivery cost is shown twice: here with a yuan suffix and below in the price breakdown
        // with a ¥ prefix.
        tvDeliveryFee.setText(ViewUtils.setDoubleValue(order.getDistributionCost()) + "元");
        tvRemark.setText(order.getRemark());

        tvStockOwner.setText(order.getNickName() + "\n" + order.getPhone());
        tvPhone.setText(order.getPhone());

        tvStoreAddress.setText(order.getStoreAddress());

        tvOrderNumber.setText(order.getOrderNumber());
        tvOrderTime.setText(order.getCreateTime());
        tvOrderTotal.setText("¥" + ViewUtils.setDoubleValue(order.getOrderPrice()));
        tvOrderFee.setText("¥" + ViewUtils.setDoubleValue(order.getDistributionCost()));
        // Coupon and member discounts carry a minus sign to show they reduce the total; the final
        // line uses actual price, not order price.
        tvOrderCoupon.setText("-¥" + ViewUtils.setDoubleValue(order.getCouponAmount()));
        tvOrderMember.setText("-¥" + ViewUtils.setDoubleValue(order.getMemberAmount()));
        tvOrderTotalPay.setText("合计金额：¥" + ViewUtils.setDoubleValue(order.getActualPrice()));

        // Buttons are decided last, after all text is in place.
        initOperates();

    }

    /**
     * Places one non-interactive marker on the store and zooms in; it runs on each initView of a
     * pickup order.
     */
    private void initMap(Bundle savedInstanceState) {
        // The coordinate string is "longitude,latitude": for "87.5,43.8", index 0 gives longitude
        // 87.5 and index 1 gives latitude 43.8. A value without a comma throws
        // ArrayIndexOutOfBoundsException.
        longitude = Double.valueOf(order.getStoreCoordinate().split(",")[0]);
        latitude = Double.valueOf(order.getStoreCoordinate().split(",")[1]);
        latLng = new LatLng(latitude, longitude);
        // map.onCreate and getMap run only once; later calls reuse aMap and only move the camera
        // and marker.
        if (null == aMap) {
            map.onCreate(savedInstanceState);
            aMap = map.getMap();
        }
        // Zoom and scroll are turned off so the map stays a fixed preview centred on the store.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setZoomInByScreenCenter(false);
        uiSettings.setScrollGesturesEnabled(false);
        // The zoom is applied before the move, so the camera lands on the store at level 18.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // Inflated without a parent because it is only rendered into a bitmap for the marker icon.
        View view = LayoutInflater.from(this).inflate(R.layout.view_mark, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("营业时间：" + order.getStartBusinessHours() + "-" + order.getEndBusinessHours());
        // Clearing first keeps repeated initView calls from stacking duplicate markers.
        aMap.clear();
        // Anchor (0.5, 1.0) puts the bottom centre of the icon on the store point.
        aMap.addMarker(new MarkerOptions().anchor(0.5f, 1.0f).position(latLng).icon(BitmapDescriptorFactory.fromView(view)));
    }

    /**
     * Both the map button and the detail link land here: pickup orders get the navigation app
     * chooser, and other types open the order-follow screen with the order.
     */
    @OnClick({R.id.tv_view_detail, R.id.btn_map})
    void selectMap() {
        if (Integer.valueOf("1") == order.getType()) {
            showSelectMapDialog();
        } else {
            Intent intent = new Intent(this, OrderFollowActivity.class);
            intent.putExtra("selected order", order);
            startActivity(intent);
        }
    }

    /**
     * With no payment method stored, the user picks one; otherwise payOrder reuses the stored
     * method without asking.
     */
    @OnClick(R.id.tv_pay)
    void tvPayClick() {
        if (TextUtils.isEmpty(order.getPaymentMethod())) {
            showSelectPayMethodDialog();
        } else {
            payOrder();
        }
    }

    /**
     * Store pickup is confirmed with the same receipt request used for delivered orders.
     */
    @OnClick(R.id.tv_self_get)
    void tvSelfGetClick(View view) {
        //门店自取
        receiptOrder();
    }

    /**
     * Edits order's goods list in place before passing it to the pickup screen, so the list held
     * by this screen is changed too.
     */
    @OnClick(R.id.tv_get_wine_self)
    void tvGetWineClick(View view) {
        //移除没有库存的商品，同时使库存中商品全部被选中
        for (int i = 0; i < order.getGoodsList().size(); i++) {
            // A good with zero stock is removed; after remove(i) the next item slides into index
            // i.
            if (order.getGoodsList().get(i).getInStock() == 0) {
                order.getGoodsList().remove(i);
                // Stepping back keeps the index on the shifted item: for [A(stock 0), B(stock 3)],
                // i=0 removes A, i goes to -1 then back to 0, and B is then processed.
                i--;
            } else {
                // Each remaining good is preselected at its full stock count: B above gets number
                // 3.
                order.getGoodsList().get(i).setNumber(order.getGoodsList().get(i).getInStock());
            }
        }
        Intent intent = new Intent(this, GetWineActivity.class);
        // The cast needs the goods list to be an ArrayList at runtime, or a ClassCastException is
        // thrown.
        intent.putParcelableArrayListExtra("selected_goods_list", (ArrayList<? extends Parcelable>) (order.getGoodsList()));
        intent.putExtra("get_wine_method", Constants.GET_WINE_SELF);
        startActivity(intent);
    }

    /**
     * Same list pruning as tvGetWineClick; only the get-wine method constant passed on differs.
     */
    @OnClick(R.id.tv_get_wine_online)
    void tvGetWineOnlineClick(View view) {
        //移除没有库存的商品，同时使库存中商品全部被选中
        for (int i = 0; i < order.getGoodsList().size(); i++) {
            if (order.getGoodsList().get(i).getInStock() == 0) {
                order.getGoodsList().remove(i);
                i--;
            } else {
                order.getGoodsList().get(i).setNumber(order.getGoodsList().get(i).getInStock());
            }
        }
        Intent intent = new Intent(this, GetWineActivity.class);
        intent.putParcelableArrayListExtra("selected_goods_list", (ArrayList<? extends Parcelable>) (order.getGoodsList()));
        intent.putExtra("get_wine_method", Constants.GET_WINE_ONLINE);
        startActivity(intent);
    }

    /**
     * The cancel request is sent only after the user confirms; on success cancelOrder finishes the
     * screen.
     */
    @OnClick(R.id.tv_cancel)
    void tvCancelClick() {
        DialogUtils dialogUtils = new DialogUtils() {
            @Override
            public void onSureClick() {
                cancelOrder();
            }
        };
        confirmDialog = dialogUtils.showDialog(this, "确定要取消这个订单？");

    }

    /**
     * Uses the order's return-goods id rather than the order id; see cancelReturnGoods.
     */
    @OnClick(R.id.tv_cancel_return)
    void tvCancelReturnClick() {
        DialogUtils dialogUtils = new DialogUtils() {
            @Override
            public void onSureClick() {
                cancelReturnGoods();
            }
        };
        confirmDialog = dialogUtils.showDialog(this, "确定要取消退货吗？");

    }

    /**
     * Shared with the store-pickup button; both call the same receipt request.
     */
    @OnClick(R.id.tv_take_delivery)
    void tvTakeDeliveryClick() {
        receiptOrder();
    }

    /**
     * Return, comment and follow screens all receive the whole order under the same "selected
     * order" key that this screen reads.
     */
    @OnClick(R.id.tv_sale_return)
    void tvSaleReturnCLick() {
        Intent intent = new Intent(this, SaleReturnActivity.class);
        intent.putExtra("selected order", order);
        startActivity(intent);
    }

    @OnClick(R.id.tv_comment)
    void tvCommentClick() {
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("selected order", order);
        startActivity(intent);

    }

    /**
     * Deletion runs only after confirmation, and deleteOrder closes that dialog and the screen on
     * success.
     */
    @OnClick(R.id.tv_delete)
    void tvDeleteClick() {
        DialogUtils dialogUtils = new DialogUtils() {
            @Override
            public void onSureClick() {
                deleteOrder();
            }
        };
        confirmDialog = dialogUtils.showDialog(this, "确定要删除这个订单？");

    }

    /**
     * 底部显示高德地图、百度地图选择对话框
     */
    private void showSelectMapDialog() {
        // The listener reads selectMapDialog, so the field must be assigned by builder.create()
        // before any click can arrive.
        SelectMapDialog.Builder builder = new SelectMapDialog.Builder(this);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_amap:
                        try {
                            // Uses the latitude and longitude stored by initMap; the poiname value
                            // is concatenated as an empty string.
                            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=wine&poiname=" + "" + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                            startActivity(intent);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // The dialog is dismissed even if the URI fails to parse.
                        selectMapDialog.dismiss();

                        break;
                    case R.id.tv_bd_map:
                        //转换为百度经纬度
                        CoordinateConverter converter = new CoordinateConverter();
                        // Baidu directions expect Baidu coordinates, so the stored pair is
                        // converted from the COMMON type first.
                        converter.from(CoordinateConverter.CoordType.COMMON);
                        converter.coord(new com.baidu.mapapi.model.LatLng(latitude, longitude));
                        com.baidu.mapapi.model.LatLng desLatLng = converter.convert();
                        try {
                            // The intent URI targets the Baidu map package directly; a parse
                            // failure is only logged.
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "destination=latlng:" + desLatLng.latitude + "," + desLatLng.longitude + "|name:" +
                                    "&mode=driving&" +
                                    "region=北京" +
                                    "&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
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
        // The chooser is shown only if at least one of the two map packages is installed;
        // otherwise a toast asks the user to install one.
        if (AppUtils.isAvailable(this, "com.baidu.BaiduMap") || AppUtils.isAvailable(this, "com.autonavi.minimap")) {
            selectMapDialog.show();
        } else {
            ToastUtils.showShort(this, "请先安装高德地图或者百度地图");
        }
    }

    /**
     * 根据订单配送状态跟新中部状态图标
     */
    private void initCenterLine() {
        // Lights the three-step progress up to the distribution status: 1 lights step one only, 2
        // lights steps one and two plus the first connector, 3 lights all; any other value, such
        // as 0, leaves everything gray.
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
     * 根据订单状态隐藏或者显示操作按钮
     */
    private void initOperates() {
        // Every button is hidden first, so a redraw after a status change never leaves a stale
        // button visible.
        hideAllOperates();
        //判断订单是否处于退货中
        if (1 == order.getReturnGoodsStatus()) {
            //下面操作按钮只显示取消退货
            showBaseOperate(tvCancelReturn);
        } else {
            // A return in progress (return status 1) overrides everything; otherwise status 0
            // shows pay and cancel, whatever the type.
            if (order.getStatus() == 0) {
                //显示支付按钮、取消订单按钮
                showBaseOperate(tvPay);
                showB0Operate(tvCancel);
            } else if (1 == order.getStatus() && order.getType() == 0) {
                //待发货：显示确认收货、售后按钮
                showBaseOperate(tvTakeDelivery);
                // Status 1 depends on type: delivery gets receipt and after-sale, pickup gets
                // self-collect and cancel; status 1 with type 2 matches no branch and shows no
                // buttons.
                showB0Operate(tvSaleReturn);
            } else if (1 == order.getStatus() && 1 == order.getType()) {
                //门店自提
                showBaseOperate(tvSelfGet);
                showB0Operate(tvCancel);
            } else if (2 == order.getStatus()) {
                //显示评价按钮   售后按钮
                showBaseOperate(tvComment);
                showB0Operate(tvSaleReturn);
            } else if (3 == order.getStatus()) {
                // Status 3 always allows delete; the get-wine buttons are added only for type 2
                // orders with stock left.
                showBaseOperate(tvDelete);

                // type:0-外卖配送，1-门店自提，2-酒库存酒
                int inStock = 0;
                // Sums stock over all goods: goods with stock 0 and 2 give 2, so the buttons
                // appear; all zero gives 0, so they stay hidden.
                for (StoreGood goods : order.getGoodsList()) {
                    inStock += goods.getInStock();
                }
                // The type is compared as text, so an int 2 becomes "2" and matches.
                if ("2".equals(order.getType() + "")&&inStock!=0) {
                    //只有存订单显示取酒按钮
                    showBaseOperate(tvGetWineOnline);
                    showBaseOperate(tvGetWineSelf);
                }
            } else if (4 == order.getStatus()) {
                //显示删除订单按钮
                showBaseOperate(tvDelete);
            } else if (5 == order.getStatus() || 6 == order.getStatus() || 7 == order.getStatus()) {
                // Statuses 5, 6 and 7 share one rule, a single light-style cancel button; any
                // status above 7 falls through with no buttons.
                showB0Operate(tvCancel);
            }

        }
    }

    /**
     * 隐藏所有操作按钮
     */
    private void hideAllOperates() {
        // tvViewDetail is not part of this set; only initView's type 2 branch hides it.
        tvPay.setVisibility(View.GONE);
        tvTakeDelivery.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        tvSelfGet.setVisibility(View.GONE);
        //存酒显示
        tvGetWineOnline.setVisibility(View.GONE);
        tvGetWineSelf.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvCancelReturn.setVisibility(View.GONE);
        tvComment.setVisibility(View.GONE);
        tvSaleReturn.setVisibility(View.GONE);
    }

    /**
     * 确认收货
     */
    private void receiptOrder() {
        // PUT with the order id in the URL; on code "0" the success handler marks the order
        // locally instead of reloading.
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.RECEIPT_ORDER + order.getOrderId(),
                new MyResponseListener<TBModel<String>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        // Parsed with the raw TBModel class because only the code is read, not the
                        // data.
                        TBModel<String> responseModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        String code = responseModel.getCode();
                        if ("0".equals(code)) {
                            //回到刚加载页面状态
                            order.setStatus(2);
                            // After status is set to 2, initOperates shows the comment and
                            // after-sale buttons, as it does for a fresh status-2 order.
                            initView();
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

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // DELETE by order id; the server message is shown as a toast whether or not the delete
        // succeeds.
        MyStringRequest request = new MyStringRequest(Request.Method.DELETE, ApplicationParams.DELETE_ORDER + order.getOrderId(),
                new MyResponseListener<TBModel<String>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<String> responseModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        String code = responseModel.getCode();
                        ToastUtils.showShort(OrderDetailActivity.this, responseModel.getMsg());
                        if ("0".equals(code)) {

                            //关闭对话框，回到上一页
                            confirmDialog.dismiss();
                            // The confirmation dialog is dismissed before finish so it does not
                            // outlive the activity.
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

    /**
     * PUT with the return-goods id, not the order id; the message toast follows every reply.
     */
    private void cancelReturnGoods() {
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.CANCEL_RETURN_GOODS + order.getReturnGoodsId(),
                new MyResponseListener<TBModel<String>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "cancel return goods       " + response);
                        TBModel<String> responseModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        String code = responseModel.getCode();
                        if ("0".equals(code)) {
                            //关闭对话框，回到刚加载页面状态
                            order.setReturnGoodsStatus(0);
                            // Return status 0 is applied and drawn at once, so the cancel-return
                            // button goes away before the reload arrives.
                            initView();
                            confirmDialog.dismiss();
                            // A full reload follows, since the server may have changed more than
                            // the return status.
                            getOrderDetailFromServer();
                        }
                        ToastUtils.showShort(OrderDetailActivity.this, responseModel.getMsg());
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Only code "0" closes the screen; any other code leaves it open with the server message
        // shown.
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.CANCEL_ORDER + order.getOrderId(),
                new MyResponseListener<TBModel<String>>(this) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<String> responseModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        String code = responseModel.getCode();
                        if ("0".equals(code)) {
                            //关闭页面
                            finish();

                        }
                        ToastUtils.showShort(OrderDetailActivity.this, responseModel.getMsg());
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * 底部显示选择支付方式对话框
     */
    private void showSelectPayMethodDialog() {
        // The dialog closes after any button, even when the wallet path opens another dialog in
        // its place.
        SelectPayMethodDialog.Builder builder = new SelectPayMethodDialog.Builder(this, true, true);
        builder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Button order in this chooser is Alipay, WeChat, wallet, unlike the stored
                    // method codes ("1" Alipay, "0" WeChat, "2" wallet) that payOrder checks.
                    case R.id.button1:
                        //支付宝支付
                        payByAliPay();
                        break;
                    case R.id.button2:
                        //微信支付
                        payByWx();
                        break;
                    case R.id.button3:
                        //钱包支付
                        //首先判断是否设置了支付密码
                        if (MyApplication.getInstance().getUser_2().isPayPswSetUp()) {
                            //显示密码输入对话框
                            showInputPasswordDialog();
                        } else {
                            //提示是否去设置支付密码
                            DialogUtils dialogUtils = new DialogUtils() {
                                @Override
                                public void onSureClick() {
                                    startActivity(new Intent(OrderDetailActivity.this, ChangePayPasswordActivity.class));
                                    confirmDialog.dismiss();
                                }
                            };
                            confirmDialog = dialogUtils.showDialog(OrderDetailActivity.this, "您暂未设置支付密码");

                        }
                        break;
                }
                // Runs after the switch, so the chooser is closed whichever option was taken.
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 底部显示输入密码对话框
     */
    private void showInputPasswordDialog() {
        //创建对话框
        inputVerifyDialog = new Dialog(this, R.style.MyChoiceDialog);
        //设置对话框View
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);

        // onComplete fires once all password digits are entered; the wallet request is sent first,
        // then the dialog and keyboard are closed.
        final VerificationCodeInput vci = view.findViewById(R.id.vci);
        vci.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                payByWallet(content);

                inputVerifyDialog.dismiss();
                imm.hideSoftInputFromWindow(vci.getWindowToken(), 0);
            }
        });

        // The content view must be set before the window attributes below are read and changed.
        inputVerifyDialog.setContentView(view);
        //对话框显示时，显示输入密码键盘
        inputVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Log.d(TAG, "show input keyboard");
                //关闭或者显示软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        //调整对话框宽度
        WindowManager.LayoutParams lp = inputVerifyDialog.getWindow().getAttributes();
        // The dialog width is set from the screen width in pixels, not from the layout.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // 80 % of the screen: a 1080 px wide screen gives 864 px.
        lp.width = (int) (screenWidth * 0.8);
        inputVerifyDialog.getWindow().setAttributes(lp);
        //显示对话框
        inputVerifyDialog.show();

    }

    /**
     * 按订单的支付方式支付
     */
    private void payOrder() {
        //保存订单编号到本地
        PreferencesUtils.putInt(this, "order_id", order.getOrderId());
        //判断支付方式
        if ("1".equals(order.getPaymentMethod())) {
            //支付宝支付
            payByAliPay();

        } else if ("0".equals(order.getPaymentMethod())) {
            //微信支付
            payByWx();
        } else if ("2".equals(order.getPaymentMethod())) {
            //钱包支付
            //首先判断是否设置了支付密码
            if (MyApplication.getInstance().getUser_2().isPayPswSetUp()) {
                //显示密码输入对话框
                showInputPasswordDialog();
            } else {
                //提示是否去设置支付密码
                DialogUtils dialogUtils = new DialogUtils() {
                    @Override
                    public void onSureClick() {
                        // Confirming opens the password setup screen and closes this prompt
                        // through confirmDialog.
                        startActivity(new Intent(OrderDetailActivity.this, ChangePayPasswordActivity.class));
                        confirmDialog.dismiss();
                    }
                };
                // Reached when the stored method is "2" and no payment password exists; a stored
                // method other than "0", "1" or "2" does nothing in payOrder beyond saving the
                // order id.
                confirmDialog = dialogUtils.showDialog(OrderDetailActivity.this, "您暂未设置支付密码");
            }
        }
    }

    /**
     * Asks the server for an Alipay order string and hands it to AliPayPayOrder, which is given
     * PaySuccessActivity as the result screen.
     */
    private void payByAliPay() {
        final Map<String, String> params = new HashMap<>();
        params.put("body", "订单");
        params.put("orderNumber", order.getOrderNumber());
        // The amount is sent as Java's text for the double, for example 12.5 becomes "12.5".
        params.put("totalAmount", order.getActualPrice() + "");

        MyStringRequest stringRequest = new MyStringRequest(Request.Method.POST, ApplicationParams.ALI_PRE_PAY, new MyResponseListener<TBModel<AliPrePay>>(this) {
            @Override
            public void onMyResponse(String response) {
                //请求成功
                Log.d(TAG, response);
                TBModel<AliPrePay> tbModel = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<AliPrePay>>() {
                }.getType());
                //去支付
                AliPrePay prePay = tbModel.getData();
                // A missing data object means the server refused; its message is shown and no
                // payment starts.
                if (null == prePay) {
                    ToastUtils.showShort(OrderDetailActivity.this, tbModel.getMsg());
                    return;
                }
                AliPayPayOrder aliPayOrder = new AliPayPayOrder();
                aliPayOrder.pay(OrderDetailActivity.this, PaySuccessActivity.class, prePay.getOrderString());
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            // Volley reads getParams for the POST form body, so the params built above are what
            // reaches the server.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);

    }

    /**
     * WeChat payment is handed off completely to WXPayOrder; no request and no result handling
     * happen in this class.
     */
    private void payByWx() {
        WXPayOrder pay = new WXPayOrder();
        pay.pay("订单", this, order.getOrderNumber(), String.valueOf(order.getActualPrice()), "");

    }

    /**
     * Posts order number, amount and the entered password to the wallet-pay endpoint, then acts on
     * the reply code.
     */
    private void payByWallet(String content) {
        final Map<String, String> params = new HashMap<>();
        params.put("body", "订单");
        params.put("orderNumber", order.getOrderNumber());
        params.put("totalAmount", order.getActualPrice() + "");
        // The password comes straight from the digit input dialog.
        params.put("payPassword", content);

        MyStringRequest stringRequest = new MyStringRequest(Request.Method.POST, ApplicationParams.MEMBER_PAY, new MyResponseListener<TBModel<String>>(this) {
            @Override
            public void onMyResponse(String response) {
                //请求成功
                TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                String code = tbModel.getCode();
                Intent intent;
                // Code "0" and code "10001" both open PaySuccessActivity, told apart only by the
                // pay_result extra.
                if ("0".equals(code)) {
                    //支付成功
                    intent = new Intent(OrderDetailActivity.this, PaySuccessActivity.class);
                    intent.putExtra("pay_result", "pay_success");
                    startActivity(intent);

                } else if ("10001".equals(code)) {
                    //跳转到支付结果页面
                    intent = new Intent(OrderDetailActivity.this, PaySuccessActivity.class);
                    intent.putExtra("pay_result", "pay_fail");
                    startActivity(intent);
                } else if ("10002".equals(code)) {
                    //未设置密码
                    //提示是否去设置支付密码
                    DialogUtils dialogUtils = new DialogUtils() {
                        @Override
                        public void onSureClick() {
                            startActivity(new Intent(OrderDetailActivity.this, ChangePayPasswordActivity.class));
                            confirmDialog.dismiss();
                        }
                    };
                    // Code "10002" brings up the same password setup prompt as the client-side
                    // check before the dialog.
                    confirmDialog = dialogUtils.showDialog(OrderDetailActivity.this, "您暂未设置支付密码");

                } else if ("10005".equals(code)) {
                    //账户余额不足，去充值
                    DialogUtils dialogUtils = new DialogUtils() {
                        @Override
                        public void onSureClick() {
                            //跳转到钱包管理页面
                            startActivity(new Intent(OrderDetailActivity.this, EWalletActivity.class));
                        }
                    };
                    // This balance dialog is not stored in confirmDialog, so its confirm button
                    // opens the wallet screen without dismissing it through that field.
                    dialogUtils.showDialog(OrderDetailActivity.this, "您的账户余额不足！");
                }
                // The server message is shown after every code, including the ones above that also
                // open a screen or dialog.
                ToastUtils.showShort(OrderDetailActivity.this, tbModel.getMsg());
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        stringRequest.setTag(TAG);
        MyApplication.getQueue().add(stringRequest);

    }

    /**
     * 设置操作按钮为基本样式(深色)
     */
    private void showBaseOperate(TextView view) {
        // Primary style: filled background with white text, then made visible.
        view.setBackgroundResource(R.drawable.bg_base_round_10);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 设置操作按钮为白色样式(浅色)
     */
    private void showB0Operate(TextView view) {
        // Secondary style: outlined background with base-color text.
        view.setTextColor(getResources().getColor(R.color.base_color));
        view.setBackgroundResource(R.drawable.bg_base_line_10);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void otherClick() {

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key does not finish this activity by itself; back()
        // opens MainActivity instead.
        back();
    }

    @Override
    public void back() {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it, this
        // one included, are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("show_fragment_position", Constants.ID_FRAGMENT_ORDER);
        Log.d(TAG, "MainActivity   " + position);
        // Hands back the order tab index received in onCreate, so the list opens on the tab the
        // user came from.
        intent.putExtra("show_order_fragment_position", position);
        startActivity(intent);
    }
}
