/*
 * Builds the checkout screen that takes the selected wine out either by delivery to an address or
 * by pickup at a store, then submits it as an order. onCreate fills the product list and starts
 * two Volley lookups: the default address, which chains to the nearest stocking store and then to
 * that store's delivery minutes, and a nearest pickup store found from saved coordinates. The two
 * tab handlers switch selectedFragmentPosition and getWineMethod together and rebuild which
 * sections are visible. initPickerData must run before showPicker, because it fills the shared
 * time bounds and the provider that the three-column date, hour and minute picker reads.
 * tvConfirmGetClick checks the active mode and leads to createOrder, which posts the form and
 * opens the order detail screen.
 */
package com.garrilia.wine36519.activity.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.order.CellarOrderDetailActivity;
import com.garrilia.wine36519.activity.personal.AddressManageActivity;
import com.garrilia.wine36519.adapter.DeliveryTimeAdapter;
import com.garrilia.wine36519.adapter.OrderProductAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Address;
import com.garrilia.wine36519.bean.Bill;
import com.garrilia.wine36519.bean.Coupon;
import com.garrilia.wine36519.bean.DeliveryTime;
import com.garrilia.wine36519.bean.OrderInfo;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.DateUtils;
import com.garrilia.wine36519.utils.EditTextUtils;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request results arrive on listeners and are written straight into the fields below, so most
 * fields stay null or at their defaults until their request succeeds.
 */
public class GetWineActivity extends BaseActivity {

    private static final String TAG = "GetWineActivity";
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    private OrderProductAdapter adapter;
    /**
     * onCreate replaces this list with the one from the intent, and that same list feeds the
     * adapter, both store lookups and the order body.
     */
    private ArrayList<StoreGood> productList = new ArrayList<>();
    private int storeId;
    private double price;
    @BindView(R.id.tv_online_delivery)
    TextView tvOnlineDelivery;
    @BindView(R.id.tv_self_get)
    TextView tvSelfGet;
    /**
     * Holds the mode the screen was opened in. Each response handler compares it with
     * GET_WINE_ONLINE to decide which tab handler to replay once new data has arrived.
     */
    private int getWineMethod = Constants.GET_WINE_ONLINE;          //1：线上配送 其他：自取

    @BindView(R.id.tv_receipt_info)
    TextView tvReceiptInfo;
    private Address address;
    @BindView(R.id.tv_delivery_info_title)
    TextView tvDeliveryInfoTitle;
    @BindView(R.id.tv_receipt_info_title)
    TextView tvReceiptInfoTitle;
    @BindView(R.id.tv_store_address_title)
    TextView tvStoreAddressTitle;
    @BindView(R.id.tv_delivery_time_title)
    TextView tvDeliveryTimeTitle;
    @BindView(R.id.tv_getter_phone_title)
    TextView tvGetterPhoneTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.cl_receipt_info)
    ConstraintLayout clReceiptInfo;
    @BindView(R.id.cl_store_address)
    ConstraintLayout clStoreAddress;
    @BindView(R.id.cl_delivery_time)
    ConstraintLayout clDeliveryTime;
    @BindView(R.id.cl_getter_phone)
    ConstraintLayout clGetterPhone;
    @BindView(R.id.tv_confirm_get)
    TextView tvConfirmGet;
    private Dialog confirmDialog;
    @BindView(R.id.iv_goods)
    Guideline ivGoods;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    @BindView(R.id.fragment)
    ScrollView fragment;
    private LinkagePicker picker;
    /**
     * The picker builds this as the date, three spaces, then hour:minute. It can also come from
     * DateUtils, be the express-delivery label, or be empty after a pickup reset, and createOrder
     * sends it as it stands.
     */
    private String deliveryTime;     //预计送达时间 or 自取时间
    private DeliveryTimeAdapter deliveryTimeAdapter;
    /**
     * Pickup store: set from the location lookup or from the store chosen in SelectStoreActivity.
     * It is separate from store, which serves delivery.
     */
    private Store selfGetStore;
    /**
     * Delivery store: the first entry returned for the current address. It stays null until that
     * lookup succeeds.
     */
    private Store store;
    private LinkagePicker.DataProvider provider;

    private Bill bill;
    private Coupon coupon;

    /**
     * initPickerData fills these. start is the first selectable time, end is the last selectable
     * time on the first day, and storeOpen and storeClose bound every later day.
     */
    private int startHour, startMinute, endHour, endMinute, storeOpenHour, storeOpenMinute, storeCloseHour, storeCloseMinute;
    /**
     * A value of 0 makes the date column start today. A value of 1 makes it start tomorrow, used
     * when no time is left today.
     */
    private int index = 0;

    /**
     * These lists are rebuilt on each provider call. provideThirdData reads secondList.size(), so
     * it depends on the hour list for the current date having been built just before.
     */
    private ArrayList<String> firstList = new ArrayList<>();
    private ArrayList<String> secondList = new ArrayList<>();
    private ArrayList<String> thirdList = new ArrayList<>();

    /**
     * Marks the active tab. Every mode-dependent branch in this class compares it with the
     * POSITION constants.
     */
    private int selectedFragmentPosition = Constants.POSITION_ONLINE_DELIVERY;

    private ArrayList<Coupon> list = new ArrayList<>();
    /**
     * Only a positive value leads tvOnlineDeliveryClick to compute a time. It stays -1 until a
     * lookup finishes, and that case shows the express label.
     */
    private int defaultDeliveryTime = -1;        //本店铺该订单为直接配送，其值为配送分钟数,-2：用户默认收货订单并不在很快送范围内，-1：并未拿到默认收货地址，0：未获取到默认送货地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before any bound view is touched, and the intent list must be
        // read before initRecyclerView hands it to the adapter.
        setContentView(R.layout.activity_get_wine, true, true);
        ButterKnife.bind(this);

        setTitle(getResources().getString(R.string.get_wine_list));
        productList = getIntent().getParcelableArrayListExtra("selected_goods_list");            //选中的商品数据
        getWineMethod = getIntent().getIntExtra("get_wine_method", Constants.GET_WINE_ONLINE);
        Log.d(TAG, MyApplication.getGson().toJson(productList));

        initRecyclerView();
        // Both lookups run at once and their responses can arrive in either order. Each writes
        // only its own fields.
        getDefaultAddress();
        getNearSelfGetStoreFromServer();
    }

    private void initRecyclerView() {
        adapter = new OrderProductAdapter(this, productList);
        rcvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcvProduct.setAdapter(adapter);
    }

    @OnClick(R.id.tv_online_delivery)
    void tvOnlineDeliveryClick() {
        // Picks one of three displays from defaultDeliveryTime. A positive value computes the
        // earliest arrival. Zero prompts for an address and keeps the time row clickable. A
        // negative value (-1 while loading, -2 when out of range) shows the express label with
        // clicks off.
        selectedFragmentPosition = Constants.POSITION_ONLINE_DELIVERY;
        getWineMethod = Constants.GET_WINE_ONLINE;

        if (defaultDeliveryTime > 0) {
            initDatePickerData();
        } else if (defaultDeliveryTime == 0) {
            tvDeliveryTime.setText("请先选择地址");
            tvDeliveryTime.setClickable(true);
            tvDeliveryTimeTitle.setClickable(true);
        } else {
            tvDeliveryTime.setText("快递配送");
            tvDeliveryTime.setClickable(false);
            tvDeliveryTimeTitle.setClickable(false);
        }

        // Swaps the tab colours. hideDifferent then collapses every section so that only the
        // receipt and time rows are shown again for delivery.
        tvOnlineDelivery.setBackgroundColor(getResources().getColor(R.color.white));
        tvSelfGet.setBackgroundColor(getResources().getColor(R.color.gray_C));
        tvOnlineDelivery.setTextColor(getResources().getColor(R.color.gray_3));
        tvSelfGet.setTextColor(getResources().getColor(R.color.gray_B0));
        hideDifferent();
        tvDeliveryInfoTitle.setText("配送信息");
        clReceiptInfo.setVisibility(View.VISIBLE);
        clDeliveryTime.setVisibility(View.VISIBLE);
        tvDeliveryTimeTitle.setText("配送时间");
    }

    @OnClick(R.id.tv_store_address)
    void tvStoreAddressClick() {
        // Request code 465 is matched in onActivityResult, which reads the chosen store from the
        // selected_store extra.
        Intent intent = new Intent(this, SelectStoreActivity.class);
        intent.putParcelableArrayListExtra("selected_goods_list", productList);
        intent.putExtra("operate", "operate_select_store");
        startActivityForResult(intent, 465);
    }

    @OnClick(R.id.tv_self_get)
    void tvSelfGetClick() {
        // deliveryTime is cleared so that a delivery time is never submitted with a pickup order.
        // The phone box is prefilled from the logged-in user when getUser_2 returns one.
        selectedFragmentPosition = Constants.POSITION_SELF_GET;
        getWineMethod = Constants.GET_WINE_SELF;
        deliveryTime = "";
        tvDeliveryTime.setText("选择自取时间");
        tvDeliveryTime.setClickable(true);
        tvDeliveryTimeTitle.setClickable(true);
        if (MyApplication.getInstance().getUser_2() != null) {
            etPhone.setText(MyApplication.getInstance().getUser_2().getPhone());
        }
        tvOnlineDelivery.setBackgroundColor(getResources().getColor(R.color.gray_C));
        tvSelfGet.setBackgroundColor(getResources().getColor(R.color.white));
        tvOnlineDelivery.setTextColor(getResources().getColor(R.color.gray_B0));
        tvSelfGet.setTextColor(getResources().getColor(R.color.gray_3));
        hideDifferent();
        tvDeliveryInfoTitle.setText("商家信息");
        clStoreAddress.setVisibility(View.VISIBLE);
        clDeliveryTime.setVisibility(View.VISIBLE);
        tvDeliveryTimeTitle.setText("自取时间");
        clGetterPhone.setVisibility(View.VISIBLE);
    }


    /**
     * 请求默认收货地址
     */
    private void getDefaultAddress() {
        // On code "0" with an address, the handler shows it and chains to the store lookup. A null
        // address or any other code sets defaultDeliveryTime to 0 and replays the current tab. On
        // a network error nothing changes and defaultDeliveryTime stays -1.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_DEFAULT_ADDRESS, new MyResponseListener<TBModel<Address>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBModel<Address> o = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Address>>() {
                }.getType());
                if ("0".equals(o.getCode())) {

                    address = o.getData();
                    if (address != null) {
                        tvReceiptInfo.setText(address.getConsignee() + "\n" + address.getPhone() + "\n" + address.getStreet());
                        // The chain continues through getNearStoreFromServer and then
                        // getDefaultDeliveryTime, which finally sets the delivery minutes and
                        // refreshes the tab.
                        getNearStoreFromServer();
                    } else {
                        defaultDeliveryTime = 0;            //0：用户未设置默认收货地址
                        if (getWineMethod == Constants.GET_WINE_ONLINE) {
                            // Replaying the tab handler redraws the time row for the new state of
                            // 0, which asks the user to choose an address.
                            tvOnlineDeliveryClick();
                        } else {
                            tvSelfGetClick();
                        }
                    }
                } else {
                    defaultDeliveryTime = 0;            //0：未获取到默认收货地址
                    if (getWineMethod == Constants.GET_WINE_ONLINE) {
                        tvOnlineDeliveryClick();
                    } else {
                        tvSelfGetClick();
                    }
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
     * Called only when defaultDeliveryTime is positive, and that value is set only after store has
     * loaded, so store is non-null here. Before opening, the result is today's opening time plus
     * the delivery minutes. If the minutes would end after closing, the next opening is used.
     * Otherwise it is now plus the minutes.
     */
    private void initDatePickerData() {
        if (DateUtils.getMaxTimeMillions(store.getStartBusinessHours()) > new Date().getTime()) {         // 上班前
            deliveryTime = DateUtils.getTodayOpenTime(store.getStartBusinessHours(), defaultDeliveryTime);
            setTvDeliveryTime();
        } else if (DateUtils.getMaxTimeMillions(store.getEndBusinessHours()) < new Date().getTime() + defaultDeliveryTime * 60 * 1000) {         // 下班后
            deliveryTime = DateUtils.getNextOpenTime(store.getStartBusinessHours(), defaultDeliveryTime);
            setTvDeliveryTime();
        } else {
            deliveryTime = DateUtils.getAfterTime(defaultDeliveryTime);
            setTvDeliveryTime();
        }
    }

    @OnClick({
            R.id.tv_delivery_time,
            R.id.tv_delivery_time_title})
    void tvDeliveryTimeClick() {

        // Delivery needs a store. If it is missing, the handler either asks for an address or
        // refetches the store. A refetch rebuilds the picker data but does not open the picker, so
        // the user taps again.
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {

            Log.d(TAG, "defaultDeliveryTime      " + defaultDeliveryTime);
            if (store == null) {
                if (address == null) {
                    ToastUtils.showShort(this, "请先选择配送地址");
                } else {
                    getNearStoreFromServer();
                }

            } else {
                // Passing the delivery minutes shifts the earliest selectable time forward by the
                // travel time.
                initPickerData(store, defaultDeliveryTime);
                showPicker();
            }
        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
            if (selfGetStore == null) {
                ToastUtils.showShort(this, "请选择自取店面");
            } else {
                // Pickup has no travel time, so the earliest selectable time is based on the
                // current time itself.
                initPickerData(selfGetStore, 0);
                showPicker();
            }
        }
    }

    private void showPicker() {

        // A new picker is created on every open from the provider left by the last initPickerData.
        // The picker field is kept so that the header buttons and the suggestion adapter can reach
        // it.
        picker = new LinkagePicker<>(this, provider);
        picker.setTextPadding(0);
        picker.setTextSize((int) getResources().getDimension(R.dimen.dimen_12));
        picker.setContentPadding(50, 10);
        picker.setColumnWeight(0.5f, 0.25f, 0.25f);     //设置三级级联的宽度比例
        picker.setCancelable(false);
        picker.setLabel("  ", "时", "分");         //每列的单位
        View view = LayoutInflater.from(this).inflate(R.layout.header_date_picker, picker.getRootView(), false);
        picker.setHeaderView(view);
        RecyclerView rcvChoice = view.findViewById(R.id.rcv_choice);                //快捷时间推荐 recycler view
        View viewChoice = view.findViewById(R.id.view_choice);
        // Quick suggestions load only for delivery. They load after the picker is shown, so the
        // suggestion row fills in when the response arrives.
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            getDeliveryTimeList(rcvChoice, viewChoice);                                 //快捷时间推荐
        } else {

            rcvChoice.setVisibility(View.GONE);
            viewChoice.setVisibility(View.GONE);
        }

        view.findViewById(R.id.tv_delivery_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(GetWineActivity.this,
                        picker.getSelectedFirstItem().getName() + "   " +
                                picker.getSelectedSecondItem().getName() + "   " + picker.getSelectedThirdIndex(), Toast.LENGTH_SHORT).show();

                // The minute column can start at an offset, so the selected index is shifted back
                // into a real minute. For example, with startMinute 50, index 3 on today's first
                // hour gives "53". On another day's first hour the offset is storeOpenMinute, and
                // on later hours the index is the minute itself.
                if (index == 0 && (picker.getSelectedFirstIndex() == 0 && picker.getSelectedSecondIndex() == 0)) {
                    deliveryTime = picker.getSelectedFirstItem().getName() + "   " +
                            picker.getSelectedSecondItem().getName() + ":" + DateUtils.fillZero((picker.getSelectedThirdIndex() + startMinute));
                } else if (picker.getSelectedSecondIndex() == 0) {

                    deliveryTime = picker.getSelectedFirstItem().getName() + "   " +
                            picker.getSelectedSecondItem().getName() + ":" + DateUtils.fillZero((picker.getSelectedThirdIndex() + storeOpenMinute));
                } else {
                    deliveryTime = picker.getSelectedFirstItem().getName() + "   " +
                            picker.getSelectedSecondItem().getName() + ":" + DateUtils.fillZero(picker.getSelectedThirdIndex());
                }
                setTvDeliveryTime();
                picker.dismiss();
            }
        });
        view.findViewById(R.id.tv_delivery_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });

        picker.setDividerVisible(false);
        picker.setTextColor(getResources().getColor(R.color.base_color));
        picker.setLabelTextColor(getResources().getColor(R.color.base_color));
        picker.setTopLineColor(getResources().getColor(R.color.gray_C));
        // The picker opens on the first date, hour and minute, so confirming without scrolling
        // yields the earliest allowed time.
        picker.setSelectedIndex(0, 0, 0);

        picker.show();
    }

    /**
     * 获得快捷时间推荐
     *
     * @param rcv        快捷时间推荐中的 ”rcv_choice“
     * @param viewChoice 快捷时间推荐中的 ”view_choice“
     */
    private void getDeliveryTimeList(RecyclerView rcv, View viewChoice) {

        // Each suggestion holds minutes as a string, and each is turned into a display time
        // against store's hours. When none fit, the suggestion strip and its divider are hidden.
        // Non-"0" codes and network errors leave the strip as inflated.
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_DELIVERY_TIME_LIST, new MyResponseListener<TBListModel<DeliveryTime>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBListModel<DeliveryTime> o = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<DeliveryTime>>() {
                }.getType());
                if ("0".equals(o.getCode())) {
                    List<DeliveryTime> data = o.getData();

                    for (int i = 0; i < data.size(); i++) {
                        // Before opening, the arrival is today's opening time plus the rounded-up
                        // minutes, for example "22.2" becomes 23.
                        if (DateUtils.getMaxTimeMillions(store.getStartBusinessHours()) > new Date().getTime()) {         // 上班前
                            Log.d(TAG, "     上班前   " + data.get(i).getDeliveryTime());
                            data.get(i).setDeliveryTimeStr(DateUtils.getTodayOpenTime(store.getStartBusinessHours(), (int) Math.ceil(Double.valueOf(data.get(i).getDeliveryTime()))));
                        } else {
                            if (DateUtils.getMaxTimeMillions(store.getEndBusinessHours()) <
                                    (new Date().getTime() + Math.ceil(Double.valueOf(data.get(i).getDeliveryTime())) * 60 * 1000)) {         // 下班后
                                Log.d(TAG, "     下班后   " + data.get(i).getDeliveryTime());
                                // Suggestions that would arrive after closing are dropped.
                                // Decrementing i makes the element that shifted into slot i get
                                // checked on the next pass instead of being skipped.
                                data.remove(i);
                                --i;
                            } else {                                                                                                            // 上班期间
                                Log.d(TAG, "  上班时间      " + data.get(i).getDeliveryTime());
                                data.get(i).setDeliveryTimeStr(DateUtils.getAfterTime((int) Math.ceil(Double.valueOf(data.get(i).getDeliveryTime()))));
                            }
                        }
                    }

                    // The next-day entry is appended only when at least one same-day suggestion
                    // survived, so an empty result hides the strip entirely.
                    if (data.size() > 0) {
                        DeliveryTime deliveryTime = new DeliveryTime();
                        deliveryTime.setDeliveryTime("次日达");

                        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
                            deliveryTime.setDeliveryTimeStr(DateUtils.getNextOpenTime(store.getStartBusinessHours(), defaultDeliveryTime));
                        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
                            deliveryTime.setDeliveryTimeStr(DateUtils.getNextOpenTime(store.getStartBusinessHours(), 0));
                        }

                        data.add(deliveryTime);
                    }

                    if (data.size() > 0) {
                        // The adapter receives the time TextView and the open picker along with
                        // the list.
                        deliveryTimeAdapter = new DeliveryTimeAdapter(GetWineActivity.this, data, tvDeliveryTime, picker);
                        rcv.setLayoutManager(new LinearLayoutManager(GetWineActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        rcv.setAdapter(deliveryTimeAdapter);
                    } else {                    // 快捷时间推荐中    如果 data.size（）为0   说明所有时间都在营业时间外
                        rcv.setVisibility(View.GONE);
                        viewChoice.setVisibility(View.GONE);
                    }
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
     * Wraps deliveryTime in the mode's phrasing: an arrival suffix for delivery and an in-store
     * suffix for pickup.
     */
    private void setTvDeliveryTime() {
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            tvDeliveryTime.setText("预计" + deliveryTime + "送达");
        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
            tvDeliveryTime.setText("预计" + deliveryTime + "到店");
        }
    }

    //初始化 关于pickerView 的请求参数

    private void initPickerData(Store storeInfo, int min) {

        if (DateUtils.getMaxTimeMillions(storeInfo.getStartBusinessHours()) > new Date().getTime()) {         // 上班前
            startHour = DateUtils.getStoreOpenHour(storeInfo.getStartBusinessHours(), min);
            startMinute = DateUtils.getStoreOpenMinute(storeInfo.getStartBusinessHours(), min);
        } else {            //上班后
            startHour = DateUtils.getRealHour(min);
            startMinute = DateUtils.getRealMinute(min);
        }

        if (DateUtils.getMaxTimeMillions(storeInfo.getEndBusinessHours()) > new Date().getTime() + min * 60 * 1000) {         // 下班前
            // For example, "22:30" gives endHour 22 and endMinute 30 when closing is still later
            // than now plus min.
            endHour = Integer.valueOf(storeInfo.getEndBusinessHours().substring(0, 2));
            endMinute = Integer.valueOf(storeInfo.getEndBusinessHours().substring(3));
        } else {            //下班后
            endHour = DateUtils.getRealHour(min);
            endMinute = DateUtils.getRealMinute(min);
        }
        storeOpenHour = DateUtils.getStoreOpenHour(storeInfo.getStartBusinessHours(), min);
        storeOpenMinute = DateUtils.getStoreOpenMinute(storeInfo.getStartBusinessHours(), min);
        storeCloseHour = Integer.valueOf(storeInfo.getEndBusinessHours().substring(0, 2));
        storeCloseMinute = Integer.valueOf(storeInfo.getEndBusinessHours().substring(3));

        /**
         * 两种情况 ：
         *    1.营业期间
         *         start = 现在当前时间
         *    2.下班后（可进行提前预定配送或预定次日配送）
         *         start = 次日开店时间
         */

        index = 0;
        // When start and end coincide, nothing is left today, so index 1 moves every date column
        // one day ahead.
        if (startHour == endHour && startMinute == endMinute) {         //当前时间为在店铺的关店时间之后 ，那么配送只能为次日达
            index = 1;
        }

        Log.d(TAG, "  storeInfo  " + storeInfo.getStartBusinessHours() + "   " + storeInfo.getEndBusinessHours() + "storeOpenMinute" + storeOpenMinute
                + "  startHour " + startHour + "endHour " + endHour + " endMinute  " + endMinute + "  startMinute  " + startMinute + "" +
                "   storeCloseHour" + storeCloseHour + "  storeCloseMinute" + storeCloseMinute + " index  " + index + "      ");

        provider = new LinkagePicker.DataProvider() {
            @Override
            public List<String> provideFirstData() {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                firstList = new ArrayList<>();

                // Produces seven yyyy-MM-dd dates. With index 0 they run from today to six days
                // ahead, and with index 1 from tomorrow to seven days ahead.
                for (int i = index; i < index + 7; i++) {
                    Date date = new Date();//获取时间

                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(date);
                    calendar.add(Calendar.DAY_OF_MONTH, i);//把日期往后推 i 天
                    date = calendar.getTime();
                    firstList.add(sdf.format(date));
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {

                secondList = new ArrayList<>();

                // Today's hours run from startHour to storeCloseHour inclusive. For example, 14
                // and 22 give "14" through "22", nine entries. Other days start at storeOpenHour.
                if (index == 0) {

                    if (firstIndex == 0) {
                        for (int i = startHour; i < storeCloseHour + 1; i++) {
                            secondList.add(DateUtils.fillZero(i));          //今天
                        }

                    } else {                                //次日
                        for (int i = storeOpenHour; i < storeCloseHour + 1; i++) {
                            secondList.add(DateUtils.fillZero(i));
                        }
                    }

                } else {                                    // 以次日为起点的选择器

                    for (int i = storeOpenHour; i < storeCloseHour + 1; i++) {
                        secondList.add(DateUtils.fillZero(i));
                    }
                }
                return secondList;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {

                thirdList = new ArrayList<>();

                Log.d(TAG, "secondIndex    " + secondIndex + "     " + secondList.size());

                if (index == 0) {

                    // This case holds when today's hour list has one entry, so the same hour is
                    // both first and last. Minutes then run from startMinute to endMinute, and the
                    // list is empty when startMinute is not below endMinute.
                    if (firstIndex == 0 && secondIndex == 0 && secondIndex == secondList.size() - 1) {      // 说明既是小时起点 也是小时终点

                        if (startMinute < endMinute) {
                            for (int i = startMinute; i < endMinute + 1; i++) {
                                thirdList.add(DateUtils.fillZero(i));
                            }
                        }
                    } else if (firstIndex == 0 && secondIndex == 0) {      // 说明是小时起点
                        for (int i = startMinute; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else if (secondIndex == 0) {      // 说明是小时起点 不是小时终点
                        for (int i = storeOpenMinute; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else if (secondIndex == secondList.size() - 1) {    // 说明是小时终点 不是小时起点
                        // On the last hour, minutes run from 0 to endMinute inclusive. For
                        // example, endMinute 30 gives 31 entries.
                        for (int i = 0; i < endMinute + 1; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else {                                                            // 说明 不是小时起点 不是小时终点
                        for (int i = 0; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    }
                } else {
                    // With index 1 every day is a full business day, so minutes are bounded only
                    // by the opening minute on the first hour and the closing minute on the last.
                    if (secondIndex == 0) {      // 说明是小时起点 不是小时终点
                        for (int i = storeOpenMinute; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else if (secondIndex == secondList.size() - 1) {    // 说明是小时终点 不是小时起点
                        for (int i = 0; i < storeCloseMinute + 1; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else {                                                            // 说明 不是小时起点 不是小时终点
                        for (int i = 0; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    }
                }
                return thirdList;
            }

            @Override
            public boolean isOnlyTwo() {
                // Returning false keeps the third, minute column in the picker.
                return false;
            }
        };
    }


    /**
     * Both tab handlers call this first and then re-show only the sections their mode needs.
     */
    private void hideDifferent() {

        clReceiptInfo.setVisibility(View.GONE);
        clStoreAddress.setVisibility(View.GONE);
        clDeliveryTime.setVisibility(View.GONE);
        clGetterPhone.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_receipt_info)
    void tvReceiptInfoClick() {
        // Request code 167 is matched in onActivityResult, which reads the address from the
        // selected_cur_address extra.
        Intent intent = new Intent(this, AddressManageActivity.class);
        intent.putExtra("operate", "operate_select_address");
        startActivityForResult(intent, 167);
    }

    @OnClick(R.id.tv_confirm_get)
    void tvConfirmGetClick() {


        // Online delivery checks the address and the delivery store. deliveryTime may still be the
        // express label or empty.
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {

            // A missing store triggers a refetch instead of the dialog, so the user has to confirm
            // again once it loads.
            if (address == null) {
                ToastUtils.showShort(this, "请选择收货地址");
            } else if (store == null) {
                getNearStoreFromServer();
            } else {

                showConfirmDialog();
            }

        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {                       //自取
            // Pickup requires a time, a store and a phone that EditTextUtils.isMobile accepts,
            // checked in that order, before the order is created.
            if (TextUtils.isEmpty(deliveryTime)) {
                ToastUtils.showShort(this, "请选择自取时间");
            } else if (selfGetStore == null) {
                ToastUtils.showShort(this, "请选择自取店面");
            } else if (EditTextUtils.isMobile(etPhone)) {
                createOrder();
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A new address restarts the store and delivery-time chain. store keeps its previous value
        // until the new response replaces it.
        if (167 == requestCode && RESULT_OK == resultCode) {
            address = (Address) data.getSerializableExtra("selected_cur_address");
            Log.d(TAG, "address    " + address.getPlaceName() + "   " + address.getDetailedAddress());
            tvReceiptInfo.setText(address.getConsignee() + "\n" + address.getPhone() + "\n" + address.getStreet());

            getNearStoreFromServer();
        } else if (465 == requestCode && RESULT_OK == resultCode) {
            // Choosing another store clears the chosen time, because the old time was bounded by
            // the previous store's hours.
            selfGetStore = data.getParcelableExtra("selected_store");
            tvStoreAddress.setText(selfGetStore.getName() + "\n" + selfGetStore.getAddress());
            tvDeliveryTime.setText("请选择自取时间");
            deliveryTime = "";
        }
    }

    /**
     * 通过配送地址 和 商品列表 请求能提供这些商品的店铺
     */
    private void getNearStoreFromServer() {

        // The coordinate is expected as "lat,lng". For example, "30.1,120.2" gives lat "30.1" and
        // lng "120.2". The goods JSON is URL-encoded because it travels in the query string.
        Map<String, String> params = new HashMap<>();
        params.put("lat", address.getCoordinate().split(",")[0]);
        params.put("lng", address.getCoordinate().split(",")[1]);
        params.put("goodsList", URLEncoder.encode(MyApplication.getGson().toJson(productList)));
        Log.d(TAG, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(params));
        Log.d(TAG, "Integer.valueOf   " + Math.ceil(Double.valueOf("22.2")));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(params), new MyResponseListener<TBListModel<Store>>(this) {
            @Override
            public void onMyResponse(String response) {
                Log.d(TAG, "response     " + response);
                TBListModel<Store> o = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Store>>() {
                }.getType());

                if ("0".equals(o.getCode())) {

                    // Only the first returned store is used for delivery. An empty list shows the
                    // stock message and closes the screen. A non-"0" code leaves everything
                    // unchanged.
                    if (o.getData() != null && o.getData().size() > 0) {
                        store = o.getData().get(0);             //直接配送取列表中第一个店铺
                        getDefaultDeliveryTime();
                    } else {
                        ToastUtils.showShort(GetWineActivity.this, getResources().getString(R.string.stock_not_enough));
                        finish();
                    }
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

    /*
     *
     * 通过 storeId 和 经纬度 获得 配送默认时间（直接配送）
     *
     * */
    private void getDefaultDeliveryTime() {

        // Sends the chosen store and the address coordinates. The reply holds the delivery minutes
        // as text, or empty when the address is outside fast delivery.
        Map<String, String> params = new HashMap<>();
        params.put("lat", address.getCoordinate().split(",")[0]);
        params.put("lng", address.getCoordinate().split(",")[1]);
        params.put("storeId", "" + store.getStoreId());
        Log.d(TAG, "getDefaultDeliveryTime    " + HttpUtils.setGetUrl(params));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_DELIVERY_TIME + HttpUtils.setGetUrl(params), new MyResponseListener<TBModel<String>>(this, TAG) {

            @Override
            public void onMyResponse(String response) {

                Log.d(TAG, "getDefaultDeliveryTime" + response);
                // Parsing with the raw TBModel class means the data is read as a string, which is
                // then rounded up to whole minutes.
                TBModel<String> o = MyApplication.getGson().fromJson(response, TBModel.class);

                if ("0".equals(o.getCode())) {

                    if (!TextUtils.isEmpty(o.getData())) {
                        // A fractional reply is rounded up, so "22.2" becomes 23 minutes and the
                        // estimate never undershoots.
                        defaultDeliveryTime = (int) Math.ceil(Double.valueOf(o.getData()));

                        tvDeliveryTime.setClickable(true);
                        tvDeliveryTimeTitle.setClickable(true);

                        initPickerData(store, defaultDeliveryTime);
                    } else {
                        // An empty reply falls back to express delivery. deliveryTime is set to
                        // the express label so createOrder sends that label.
                        defaultDeliveryTime = -2;      //-2：用户默认收货订单并不在很快送范围内

                        deliveryTime = "快递配送";
                        tvDeliveryTime.setText("快递配送");
                        tvDeliveryTime.setClickable(false);
                        tvDeliveryTimeTitle.setClickable(false);
                    }
                    // Replaying the active tab redraws the time row with the new
                    // defaultDeliveryTime.
                    if (getWineMethod == Constants.GET_WINE_ONLINE) {
                        tvOnlineDeliveryClick();
                    } else {
                        tvSelfGetClick();
                    }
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

    private void getNearSelfGetStoreFromServer() {

        Map<String, String> params = new HashMap<>();
        // Uses the location saved in preferences rather than the address, so a pickup store can be
        // found even when no address exists.
        params.put("lat", PreferencesUtils.getString(this, "current_latitude"));
        params.put("lng", PreferencesUtils.getString(this, "current_longitude"));
        params.put("goodsList", URLEncoder.encode(MyApplication.getGson().toJson(productList)));
        Log.d(TAG, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(params));
        Log.d(TAG, "Integer.valueOf   " + Math.ceil(Double.valueOf("22.2")));
        MyStringRequest request = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(params), new MyResponseListener<TBListModel<Store>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBListModel<Store> o = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Store>>() {
                }.getType());

                if ("0".equals(o.getCode())) {

                    if (o.getData() != null && o.getData().size() > 0) {

                        // The first returned store is the pickup default until the user chooses
                        // another one through tvStoreAddressClick.
                        selfGetStore = o.getData().get(0);             //自取默认为列表中第一个店铺

                        tvStoreAddress.setText(selfGetStore.getName() + "\n" + selfGetStore.getAddress());
                    } else {
                        ToastUtils.showShort(GetWineActivity.this, getResources().getString(R.string.stock_not_enough));
                        finish();
                    }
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
     * Shows the delivery confirmation with the consignee, phone and full address. Confirming
     * creates the order and then dismisses the dialog, while cancelling only dismisses it.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View viewContent = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_order, null);
        builder.setView(viewContent);

        TextView consignee = viewContent.findViewById(R.id.tv_consignee);
        TextView tvAddress = viewContent.findViewById(R.id.tv_address);

        consignee.setText(address.getConsignee() + "\n" + address.getPhone());
        tvAddress.setText(address.getPlaceName() + " " + address.getDetailedAddress());

        viewContent.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
                confirmDialog.dismiss();
            }
        });
        viewContent.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.create();
        confirmDialog.show();
        // The width is set after show() on the created window. For example, a 1080-pixel-wide
        // screen gives a width of 864.
        WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.8);
        confirmDialog.getWindow().setAttributes(params);
    }

    /**
     * 生成订单
     */
    private void createOrder() {

        // Type "0" marks delivery and sends the address and delivery store. Type "1" marks pickup
        // and sends the pickup store and phone.
        Map<String, String> params = new HashMap<>();
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            params.put("type", "0");
            params.put("addressId", "" + address.getAddressId());
            params.put("storeId", "" + store.getStoreId());
        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {

            params.put("type", "1");
            params.put("storeId", "" + selfGetStore.getStoreId());
            params.put("phone", etPhone.getText().toString());
        }
        // This value can also be the express label, or empty when delivery was chosen without a
        // computed time.
        params.put("deliveryTime", deliveryTime);
        params.put("remark", etRemark.getText().toString());
        // The goods list is put unencoded here, unlike the GET lookups that encode it into the
        // query string.
        params.put("goodsList", MyApplication.getGson().toJson(productList));

        Log.d(TAG, HttpUtils.setGetUrl(params));
        MyStringRequest request = new MyStringRequest(Request.Method.POST, ApplicationParams.CREATE_WINE_CELLAR_ORDER, new MyResponseListener<TBModel<OrderInfo>>(this) {

            @Override
            public void onMyResponse(String response) {

                Log.d(TAG, "response    " + response);
                TBModel<OrderInfo> o = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<OrderInfo>>() {
                }.getType());

                // On code "0" the order detail screen opens with the returned cellar order id.
                // Other codes and network errors leave the screen as it is.
                if ("0".equals(o.getCode())) {

                    OrderInfo orderInfo = o.getData();
                    Intent intent = new Intent(GetWineActivity.this, CellarOrderDetailActivity.class);
                    intent.putExtra("selected_order_id", orderInfo.getWineCellarOrderId());
                    startActivity(intent);
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        }) {
            // Overriding getParams supplies the map as the POST form fields.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);

    }


    /**
     * Replaces the time string that createOrder sends. It does not touch tvDeliveryTime, so the
     * caller must update the shown text itself.
     */
    public void setDeliveryTime(String s) {

        deliveryTime = s;

    }
}
