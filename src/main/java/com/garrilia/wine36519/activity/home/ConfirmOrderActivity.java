/*
 * Builds the order confirmation screen: it shows the goods passed in the Intent, lets the user
 * pick home delivery, pick-up at a store or the stock mode, and submits the order. The work runs
 * as a chain of Volley requests, each tagged with TAG. The default address leads to a nearby-store
 * or store-detail lookup, which leads to the default delivery time. The delivery tab handler then
 * runs a price calculation, which reloads the usable coupons. selectedFragmentPosition holds the
 * mode and decides which info rows show, what the price and order requests carry, and how the time
 * picker is built. Submitting creates the order, then either pays at once through payByCard or
 * opens PayOrderActivity.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.garrilia.wine36519.activity.order.PayOrderActivity;
import com.garrilia.wine36519.activity.order.PaySuccessActivity;
import com.garrilia.wine36519.activity.personal.AddressManageActivity;
import com.garrilia.wine36519.activity.personal.BillManageActivity;
import com.garrilia.wine36519.adapter.DeliveryTimeAdapter;
import com.garrilia.wine36519.adapter.OrderProductAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Address;
import com.garrilia.wine36519.bean.Bill;
import com.garrilia.wine36519.bean.Coupon;
import com.garrilia.wine36519.bean.DeliveryTime;
import com.garrilia.wine36519.bean.OrderInfo;
import com.garrilia.wine36519.bean.OrderPrice;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.bean.TBPaginationModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.DateUtils;
import com.garrilia.wine36519.utils.DialogUtils;
import com.garrilia.wine36519.utils.EditTextUtils;
import com.garrilia.wine36519.utils.HttpUtils;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.garrilia.wine36519.utils.ToastUtils;
import com.garrilia.wine36519.utils.ViewUtils;

import java.io.Serializable;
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
 * 描述：确认订单
 */

public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Used as the log tag and as the tag on every queued request, so onDestroy can cancel all of
     * this screen's requests with one call.
     */
    private static final String TAG = "ConfirmOrderActivity";
    @BindView(R.id.rcv_product)
    RecyclerView rcvProduct;
    private OrderProductAdapter adapter;
    /**
     * Replaced in onCreate by the Intent's list and sent as JSON in the price, nearby-store and
     * order requests; the adapter shows this same list.
     */
    private ArrayList<StoreGood> productList = new ArrayList<>();
    /**
     * Sum of getNumber() over productList, counted once in onCreate and shown in tvNum.
     */
    private int selectedNum;
    /**
     * Actual price from the last successful price calculation; it stays 0.0 until one succeeds,
     * and it is the amount passed to PayOrderActivity or sent by payByCard.
     */
    private double price;
    private InputMethodManager imm;
    /**
     * Read from the Intent, -1 when absent; 1 routes a created order to payByCard, and 2 adds
     * promotionId to the order parameters.
     */
    private int goodsType;
    private LinkagePicker picker;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Built by the time rules, the picker's confirm button or setDeliveryTime, shown through
     * setTvDeliveryTime and sent as the order's deliveryTime; pick-up mode clears it.
     */
    private String deliveryTime;//配送时间
    private int startHour, startMinute, endHour, endMinute, index = 0, storeOpenHour, storeCloseHour, storeOpenMinute, storeCloseMinute;

    @BindView(R.id.tv_online_delivery)
    TextView tvOnlineDelivery;
    @BindView(R.id.tv_self_get)
    TextView tvSelfGet;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;

    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.tv_delivery_fee)
    TextView tvDeliveryFee;
    @BindView(R.id.tv_delivery_info_title)
    TextView tvDeliveryInfoTitle;
    /**
     * Built only in initPickerData and read in showPicker, so the picker needs initPickerData to
     * have run for the current store and mode first.
     */
    private LinkagePicker.DataProvider provider;

    /**
     * Null until the default address loads or one is picked; the delivery submit, the nearby-store
     * lookup and the delivery-time request all read its fields.
     */
    private Address address;
    /**
     * First-column dates; secondList holds hours and thirdList minutes. The provider rebuilds each
     * list on every call, and provideThirdData reads secondList.size(), so it relies on
     * provideSecondData having just run for the same day.
     */
    private ArrayList<String> firstList = new ArrayList<>();
    private ArrayList<String> secondList = new ArrayList<>();
    private ArrayList<String> thirdList = new ArrayList<>();
    /**
     * Starts in home delivery; each tab handler sets it before anything else so the requests it
     * triggers see the new mode.
     */
    private int selectedFragmentPosition = Constants.POSITION_ONLINE_DELIVERY;
    /**
     * Store fixed by the Intent, or 0 when the store is found from the address or chosen in
     * SelectStoreActivity; every store id lookup checks this first.
     */
    private int storeId;
    private int promotionId;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    private Bill bill;
    private Coupon coupon;
    /**
     * Usable coupons from the last getCouponFromServer, handed to SelectCouponActivity when the
     * coupon row is tapped.
     */
    private ArrayList<Coupon> list = new ArrayList<>();
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.view_coupon)
    View viewCoupon;
    @BindView(R.id.view_bill)
    View viewBill;
    private Dialog confirmDialog;
    @BindView(R.id.tv_receipt_info)
    TextView tvReceiptInfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_stock_owner)
    TextView tvStockOwner;
    @BindView(R.id.cl_receipt_info)
    ConstraintLayout clReceiptInfo;
    @BindView(R.id.cl_delivery_time)
    ConstraintLayout clDeliveryTime;
    @BindView(R.id.cl_stock_owner)
    ConstraintLayout clStockOwner;
    @BindView(R.id.cl_store_address)
    ConstraintLayout clStoreAddress;

    @BindView(R.id.cl_getter_phone)
    ConstraintLayout clGetterPhone;
    @BindView(R.id.cl_delivery_fee)
    ConstraintLayout clDeliveryFee;
    @BindView(R.id.tv_delivery_fee_title)
    TextView tvDeliveryFeeTitle;
    @BindView(R.id.tv_getter_phone_title)
    TextView tvGetterPhoneTitle;
    @BindView(R.id.tv_receipt_info_title)
    TextView tvReceiptInfoTitle;
    @BindView(R.id.tv_delivery_time_title)
    TextView tvDeliveryTimeTitle;
    @BindView(R.id.tv_store_address_title)
    TextView tvStoreAddressTitle;
    @BindView(R.id.tv_stock_owner_title)
    TextView tvStockOwnerTitle;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_bill_title)
    TextView tvBillTitle;
    @BindView(R.id.iv_goods)
    Guideline ivGoods;
    /**
     * Order price from the last calculation, sent as the price filter of the coupon query.
     */
    private double couponPrice;
    /**
     * Store for home delivery: the first result of the nearby search or the details of the
     * Intent's store; its hours drive the delivery-time rules.
     */
    private Store store;
    private DeliveryTimeAdapter deliveryTimeAdapter;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.view_member)
    View viewMember;
    /**
     * Id of the store found near the address or picked for pick-up; used in place of storeId when
     * storeId is 0.
     */
    private int newStoreId;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.fragment)
    ScrollView fragment;
    /**
     * -1 before any answer, 0 when no address is known or the address request fails, -2 when the
     * server gives no time (courier delivery), and otherwise a positive number of minutes;
     * tvOnlineDeliveryClick branches on these values.
     */
    private int defaultDeliveryTime = -1;//默认配送时间
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.constraint_layout_bottom)
    ConstraintLayout constraintLayoutBottom;
    /**
     * Pick-up store: the first nearby store on first load, the Intent store's details, or the
     * store returned by SelectStoreActivity.
     */
    private Store selfGetStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order, true, true);
        setTitle(getResources().getString(R.string.order_detail));
        // Binding must follow setContentView and precede any use of the annotated views below.
        ButterKnife.bind(this);
        // The list extra has to be present, since the loop below and the adapter read productList
        // directly.
        productList = getIntent().getParcelableArrayListExtra(
                "selected_goods_list");
        // 0 when absent, which means the store is found from the address instead of fixed.
        storeId = getIntent().getIntExtra("selected_store_id", 0);
        goodsType = getIntent().getIntExtra("goods_type", -1);
        promotionId = getIntent().getIntExtra("promotion_id", -1);//特价专区ID
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Example: two goods with numbers 3 and 1 give selectedNum 4 and the label "(共计4件商品)".
        for (int i = 0; i < productList.size(); i++) {
            selectedNum = selectedNum + productList.get(i).getNumber();
        }
        tvNum.setText("(共计" + selectedNum + "件商品)");
        // goodsType 1 pays immediately in createOrder, so the submit button text is changed to
        // match.
        if (1 == goodsType) {
            tvSubmit.setText(getResources().getString(R.string.pay_immediately));
        }
        initRecyclerView();
        // Starts the request chain; the first price, store and delivery time all arrive through
        // its callbacks rather than from onCreate.
        getDefaultAddress();
        // With no user object the stock-owner and member-title rows keep their layout text.
        if (null != MyApplication.getInstance().getUser_2()) {
            tvStockOwner.setText(MyApplication.getInstance().getUser_2().getNickName() + "\n" + MyApplication.getInstance().getUser_2().getPhone());
            tvMemberTitle.setText(MyApplication.getInstance().getUser_2().getMemberLevel() + "会员折扣");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The adapter is given the same productList object that the requests serialise.
     */
    private void initRecyclerView() {
        adapter = new OrderProductAdapter(this, productList, goodsType, false);
        rcvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcvProduct.setAdapter(adapter);
    }

    /**
     * Switches to home delivery; the address, store-detail and delivery-time callbacks also call
     * it to refresh the time text and the price.
     */
    @OnClick(R.id.tv_online_delivery)
    void tvOnlineDeliveryClick() {
        selectedFragmentPosition = Constants.POSITION_ONLINE_DELIVERY;
        // The price request needs a store id, taken from the Intent or from the nearby store;
        // before either exists the price is not requested.
        if (0 != storeId || null != store) {
            calculateOrderPrice();
        }
        // A positive value is minutes. If the store has not opened yet, the time is today's
        // opening time plus those minutes; if now plus the minutes passes closing, the next
        // opening time; otherwise now plus the minutes. For 30 minutes, closing is compared with
        // now + 1,800,000 ms.
        if (defaultDeliveryTime > 0) {
            if (DateUtils.getMaxTimeMillions(store.getStartBusinessHours()) > new Date().getTime()) {
                deliveryTime = DateUtils.getTodayOpenTime(store.getStartBusinessHours(), defaultDeliveryTime);
                setTvDeliveryTime();
            } else if (DateUtils.getMaxTimeMillions(store.getEndBusinessHours()) < new Date().getTime() + 60 * 1000 * defaultDeliveryTime) {
                deliveryTime = DateUtils.getNextOpenTime(store.getStartBusinessHours(), defaultDeliveryTime);
                setTvDeliveryTime();
            } else {
                deliveryTime = DateUtils.getAfterTime(defaultDeliveryTime);
                setTvDeliveryTime();
            }

        } else if (0 == defaultDeliveryTime) {
            tvDeliveryTime.setText("请先选择地址");
            tvDeliveryTime.setClickable(true);
            tvDeliveryTimeTitle.setClickable(true);
        } else {
            tvDeliveryTime.setText("快递配送");
            tvDeliveryTime.setClickable(false);
            tvDeliveryTimeTitle.setClickable(false);
        }
        // The chosen tab gets a white background and dark text, the other two gray; each tab
        // handler repeats this pattern for its own tab.
        tvOnlineDelivery.setBackgroundColor(getResources().getColor(R.color.white));
        tvSelfGet.setBackgroundColor(getResources().getColor(R.color.gray_C));
        tvStock.setBackgroundColor(getResources().getColor(R.color.gray_C));
        tvOnlineDelivery.setTextColor(getResources().getColor(R.color.gray_3));
        tvSelfGet.setTextColor(getResources().getColor(R.color.gray_B0));
        tvStock.setTextColor(getResources().getColor(R.color.gray_B0));
        viewDivider.setVisibility(View.INVISIBLE);
        viewDivider2.setVisibility(View.VISIBLE);
        // hideDifferent hides all six info rows first, so only the rows turned back on below stay
        // visible for this mode.
        hideDifferent();
        tvDeliveryInfoTitle.setText("配送信息");
        clReceiptInfo.setVisibility(View.VISIBLE);
        clDeliveryTime.setVisibility(View.VISIBLE);
        clDeliveryFee.setVisibility(View.VISIBLE);
        tvDeliveryTimeTitle.setText("配送时间");
    }

    /**
     * Stock mode has no time row, so in that mode nothing is written.
     */
    private void setTvDeliveryTime() {
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            tvDeliveryTime.setText("预计" + deliveryTime + "送达");
        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
            tvDeliveryTime.setText("预计" + deliveryTime + "到店");
        }
    }

    /**
     * Clearing deliveryTime forces the user to choose a pick-up time again before tvSubmitClick
     * will create the order.
     */
    @OnClick(R.id.tv_self_get)
    void tvSelfGetClick() {
        selectedFragmentPosition = Constants.POSITION_SELF_GET;
        deliveryTime = "";
        tvDeliveryTime.setText("选择自取时间");
        tvDeliveryTime.setClickable(true);
        tvDeliveryTimeTitle.setClickable(true);
        // A store id is needed for the price: the Intent's storeId or the chosen pick-up store.
        if (0 != storeId || null != selfGetStore) {
            calculateOrderPrice();
        }
        tvOnlineDelivery.setBackgroundColor(getResources().getColor(R.color.gray_C));
        tvSelfGet.setBackgroundColor(getResources().getColor(R.color.white));
        tvStock.setBackgroundColor(getResources().getColor(R.color.gray_C));
        // The phone is only prefilled; the user can edit it, and tvSubmitClick checks it with
        // EditTextUtils.isMobile.
        if (null != MyApplication.getInstance().getUser_2())
            etPhone.setText(MyApplication.getInstance().getUser_2().getPhone());
        tvOnlineDelivery.setTextColor(getResources().getColor(R.color.gray_B0));
        tvSelfGet.setTextColor(getResources().getColor(R.color.gray_3));
        tvStock.setTextColor(getResources().getColor(R.color.gray_B0));
        viewDivider.setVisibility(View.INVISIBLE);
        viewDivider2.setVisibility(View.INVISIBLE);
        hideDifferent();
        tvDeliveryInfoTitle.setText("商家信息");
        clStoreAddress.setVisibility(View.VISIBLE);
        clDeliveryTime.setVisibility(View.VISIBLE);
        tvDeliveryTimeTitle.setText("自取时间");
        clGetterPhone.setVisibility(View.VISIBLE);
    }

    /**
     * Stock mode sends no storeId in the price request, so the price is recalculated at once
     * without waiting for a store.
     */
    @OnClick(R.id.tv_stock)
    void tvStockClick() {
        selectedFragmentPosition = Constants.POSITION_STOCK;
        calculateOrderPrice();
        tvOnlineDelivery.setBackgroundColor(getResources().getColor(R.color.gray_C));
        tvSelfGet.setBackgroundColor(getResources().getColor(R.color.gray_C));
        tvStock.setBackgroundColor(getResources().getColor(R.color.white));
        tvOnlineDelivery.setTextColor(getResources().getColor(R.color.gray_B0));
        tvSelfGet.setTextColor(getResources().getColor(R.color.gray_B0));
        tvStock.setTextColor(getResources().getColor(R.color.gray_3));
        viewDivider.setVisibility(View.VISIBLE);
        viewDivider2.setVisibility(View.INVISIBLE);
        hideDifferent();
        tvDeliveryInfoTitle.setText("买家信息");
        clStockOwner.setVisibility(View.VISIBLE);
    }

    /**
     * In home delivery with no default time yet, this click only fetches it; the response rebuilds
     * the provider, and the picker opens on a later click.
     */
    @OnClick({R.id.tv_delivery_time, R.id.tv_delivery_time_title})
    void tvDeliveryTimeClick() {
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            Log.d(TAG, "defaultDeliveryTime      " + defaultDeliveryTime);
            if (0 == defaultDeliveryTime) {
                // The delivery-time request reads the address coordinates, so without an address
                // only a prompt is shown.
                if (null == address) {
                    ToastUtils.showShort(this, "请先选择配送地址");
                    return;
                } else {
                    if (storeId == 0) {
                        getDefaultDeliveryTime(newStoreId);
                    } else {
                        getDefaultDeliveryTime(storeId);
                    }
                }
            } else {
                // Values -1 or positive reach here; passing the delivery minutes makes the
                // earliest slot now or opening time plus the delivery duration.
                initPickerData(defaultDeliveryTime, store);
                showPicker();
            }
        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
            // Pick-up needs a store; it then uses a lead time of 0 minutes, so the earliest slot
            // is now or the opening time.
            if (0 == storeId && null == selfGetStore) {
                ToastUtils.showShort(this, "请先选择商家");
                return;
            }
            // The picker is built from selfGetStore's hours, so it must be set before this point.
            initPickerData(0, selfGetStore);
            showPicker();
        }
    }

    @OnClick({R.id.tv_store_address, R.id.tv_store_address_title})
    void tvStoreAddressClick() {
        // The store can be changed only when the Intent did not fix one; the result comes back to
        // onActivityResult under request code 465.
        if (0 == storeId) {
            Intent intent = new Intent(this, SelectStoreActivity.class);
            intent.putParcelableArrayListExtra("selected_goods_list", productList);
            intent.putExtra("operate", "operate_select_store");
            startActivityForResult(intent, 465);
        }
    }

    /**
     * Creates a new LinkagePicker from provider on each call, with a header holding a quick-choice
     * list, a confirm and a cancel button; the column weights give the date column half the width.
     */
    private void showPicker() {
        picker = new LinkagePicker(ConfirmOrderActivity.this, provider);
        picker.setTextPadding(0);
        picker.setTextSize((int) getResources().getDimension(R.dimen.dimen_12));
        picker.setContentPadding(50, 10);
        picker.setColumnWeight(0.5f, 0.25f, 0.25f);
        picker.setCancelable(false);
        picker.setLabel("  ", "时", "分");
        View header_view = LayoutInflater.from(ConfirmOrderActivity.this).inflate(R.layout.header_date_picker, picker.getRootView(), false);
        picker.setHeaderView(header_view);
        RecyclerView rcvChoice = (RecyclerView) header_view.findViewById(R.id.rcv_choice);
        View viewChoice = header_view.findViewById(R.id.view_choice);
        // Quick choices come from the server and exist only for home delivery; in pick-up the list
        // and its divider are hidden.
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            getDeliveryTimeList(rcvChoice, viewChoice);
        } else {
            rcvChoice.setVisibility(View.GONE);
            viewChoice.setVisibility(View.GONE);
        }
        header_view.findViewById(R.id.tv_delivery_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minute column can start at an offset, so the chosen minute is its index plus
                // that offset. On the first day and first hour with index 0 it starts at
                // startMinute: startMinute 35 and index 5 give "40". Another day's first hour
                // starts at storeOpenMinute; any other hour starts at 0.
                if (0 == index && picker.getSelectedFirstIndex() == 0 && picker.getSelectedSecondIndex() == 0) {
                    deliveryTime = picker.getSelectedFirstItem().getName() + "   " +
                            picker.getSelectedSecondItem().getName() + ":" +
                            DateUtils.fillZero(picker.getSelectedThirdIndex() + startMinute);
                } else if (picker.getSelectedSecondIndex() == 0) {
                    deliveryTime = picker.getSelectedFirstItem().getName() + "   " +
                            picker.getSelectedSecondItem().getName() + ":" +
                            DateUtils.fillZero(picker.getSelectedThirdIndex() + storeOpenMinute);
                } else {
                    deliveryTime = picker.getSelectedFirstItem().getName() + "   " +
                            picker.getSelectedSecondItem().getName() + ":" +
                            DateUtils.fillZero(picker.getSelectedThirdIndex());
                }
                // The label is refreshed from deliveryTime before the picker closes.
                setTvDeliveryTime();
                picker.dismiss();
            }
        });
        header_view.findViewById(R.id.tv_delivery_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
            }
        });
        picker.setDividerVisible(false);
        picker.setTextColor(getResources().getColor(R.color.base_color));
        picker.setLabelTextColor(getResources().getColor(R.color.base_color));
        picker.setTopLineColor(getResources().getColor(R.color.gray_C));
        // Opens on the earliest slot: first date, first hour, first minute.
        picker.setSelectedIndex(0, 0, 0);
        picker.show();
    }

    /**
     * Request code 683 brings the chosen bill back to onActivityResult.
     */
    @OnClick(R.id.tv_bill_type)
    void tvBillTypeClick() {
        Intent intent = new Intent(this, BillManageActivity.class);
        intent.putExtra("operate", "operate_select_bill");
        startActivityForResult(intent, 683);
    }

    /**
     * Request code 167 brings the chosen address back to onActivityResult, which reloads the store
     * and delivery time.
     */
    @OnClick(R.id.tv_receipt_info)
    void tvReceiptInfoClick() {
        Intent intent = new Intent(this, AddressManageActivity.class);
        intent.putExtra("operate", "operate_select_address");
        startActivityForResult(intent, 167);
    }

    /**
     * Hands over the coupon list from the last coupon request; request code 648 brings the choice
     * back.
     */
    @OnClick({R.id.tv_coupon, R.id.tv_coupon_title})
    void tvCouponClick() {
        Intent intent = new Intent(this, SelectCouponActivity.class);
        intent.putParcelableArrayListExtra("coupon_list", list);
        startActivityForResult(intent, 648);
    }

    /**
     * Hides all six mode-specific rows; each tab handler calls this and then shows its own rows.
     */
    private void hideDifferent() {
        clReceiptInfo.setVisibility(View.GONE);
        clStoreAddress.setVisibility(View.GONE);
        clStockOwner.setVisibility(View.GONE);
        clDeliveryTime.setVisibility(View.GONE);
        clDeliveryFee.setVisibility(View.GONE);
        clGetterPhone.setVisibility(View.GONE);
    }

    /**
     * Home delivery needs an address and goes through the confirm dialog; its delivery time may be
     * empty and is then sent as "". Pick-up needs a time and a phone that passes isMobile. Stock
     * mode submits at once.
     */
    @OnClick(R.id.tv_submit)
    void tvSubmitClick() {
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            if (null == address) {
                ToastUtils.showShort(this, "请选择收货地址");
                return;
            }
            showConfirmDialog();
        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
            if (TextUtils.isEmpty(deliveryTime)) {
                ToastUtils.showShort(this, "请选择自取时间");
            } else if (EditTextUtils.isMobile(etPhone)) {
                createOrder();
            }
        } else {
            createOrder();
        }
    }

    /**
     * Every branch runs only on RESULT_OK, so backing out of a picker screen leaves the current
     * state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new address without a fixed store searches for a nearby store again, passing true so
        // the chosen pick-up store is kept; with a fixed store only the delivery time is reloaded.
        if (167 == requestCode && RESULT_OK == resultCode) {
            address = (Address) data.getSerializableExtra("selected_cur_address");
            Log.d(TAG, "address    " + address.getPlaceName() + "   " + address.getDetailedAddress());
            tvReceiptInfo.setText(address.getConsignee() + "\n" + address.getPhone() + "\n" + address.getStreet());
            if (storeId == 0) {
                //获取附近店家
                getNearStoreFromServer(true);
            } else {
                getDefaultDeliveryTime(storeId);
            }
        } else if (648 == requestCode && RESULT_OK == resultCode) {
            coupon = (Coupon) data.getParcelableExtra("selected_coupon");
            // The price is recalculated only when the current mode has a store id; stock mode
            // never needs one.
            if (Constants.POSITION_STOCK == selectedFragmentPosition) {
                calculateOrderPrice();
            } else if (0 != storeId || (Constants.POSITION_SELF_GET == selectedFragmentPosition ? null != selfGetStore : null != store)) {
                calculateOrderPrice();
            }
            tvCoupon.setText(coupon.getName());
        } else if (683 == requestCode && RESULT_OK == resultCode) {
            bill = (Bill) data.getSerializableExtra("selected_bill");
            tvBillType.setText(bill.getRise());
        } else if (465 == requestCode && RESULT_OK == resultCode) {
            // The picked store replaces selfGetStore and newStoreId; the delivery store is left as
            // it was.
            selfGetStore = data.getParcelableExtra("selected_store");
            newStoreId = selfGetStore.getStoreId();
            tvStoreAddress.setText(selfGetStore.getName() + "\n" + selfGetStore.getAddress());
            calculateOrderPrice();
        }
    }


    /**
     * In this class a response counts as successful only when its code is "0".
     */
    private void getDefaultAddress() {
        MyStringRequest request = new MyStringRequest(
                Request.Method.GET, ApplicationParams.GET_DEFAULT_ADDRESS,
                new MyResponseListener<TBModel<Address>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "getDefaultAddress   " + response);
                        TBModel<Address> model = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Address>>() {
                        }.getType());
                        if ("0".equals(model.getCode())) {
                            address = model.getData();
                            // Success can still carry no address; that case is handled like a
                            // failed request.
                            if (null != address) {
                                tvReceiptInfo.setText(address.getConsignee() + "\n" + address.getPhone() + "\n" + address.getStreet());
                                if (storeId == 0) {
                                    //获取附近店家
                                    getNearStoreFromServer(false);
                                }
                            } else {
                                // Marks "no address" and shows the delivery tab with its prompt to
                                // choose an address.
                                defaultDeliveryTime = 0;
                                tvOnlineDeliveryClick();
                            }
                        } else {
                            defaultDeliveryTime = 0;
                            tvOnlineDeliveryClick();
                            ToastUtils.showShort(ConfirmOrderActivity.this, model.getMsg());
                        }
                        // With a fixed store its details are loaded whatever the address outcome;
                        // that callback then either loads the delivery time or just refreshes the
                        // tab.
                        if (0 != storeId) {
                            getStoreDetailFromServer();
                        }

                    }
                },
                new MyErrorResponseListener(this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        );
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    //获取配送时间列表
    private void getDeliveryTimeList(RecyclerView rcv, View viewChoice) {
        // Each option's getDeliveryTime is a minute string rounded up, so "22.2" becomes 23. Its
        // hours come from store, the home-delivery store.
        MyStringRequest request = new MyStringRequest(
                Request.Method.GET, ApplicationParams.GET_DELIVERY_TIME_LIST,
                new MyResponseListener<TBListModel<DeliveryTime>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        TBListModel<DeliveryTime> model = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<DeliveryTime>>() {
                        }.getType());
                        if ("0".equals(model.getCode())) {
                            List<DeliveryTime> list = model.getData();
                            // Applies tvOnlineDeliveryClick's three time rules to each option;
                            // options that would arrive after closing are removed, and i-- keeps
                            // the loop from skipping the element that moves into slot i.
                            for (int i = 0; i < list.size(); i++) {
                                if (DateUtils.getMaxTimeMillions(store.getStartBusinessHours()) > new Date().getTime()) {
                                    Log.d(TAG, "     上班前   " + list.get(i).getDeliveryTime());
                                    list.get(i).setDeliveryTimeStr(
                                            DateUtils.getTodayOpenTime(store.getStartBusinessHours(),
                                                    (int) Math.ceil(Double.valueOf(list.get(i).getDeliveryTime()))));
                                } else if (DateUtils.getMaxTimeMillions(store.getEndBusinessHours()) < new Date().getTime() + 60 * 1000 * Math.ceil(Double.valueOf(list.get(i).getDeliveryTime()))) {
                                    Log.d(TAG, "     下班后   " + list.get(i).getDeliveryTime());
                                    list.remove(i);
                                    i--;
                                } else {
                                    Log.d(TAG, "  上班时间      " + list.get(i).getDeliveryTime());
                                    list.get(i).setDeliveryTimeStr(DateUtils.getAfterTime((int) Math.ceil(Double.valueOf(list.get(i).getDeliveryTime()))));
                                }
                            }
                            // A next-day option is added only when some same-day option is left;
                            // its time is the next opening plus the default minutes in delivery,
                            // or plus 0 in pick-up.
                            if (list.size() > 0) {
                                DeliveryTime deliveryTime = new DeliveryTime();
                                deliveryTime.setDeliveryTime("次日达");
                                if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
                                    deliveryTime.setDeliveryTimeStr(DateUtils.getNextOpenTime(store.getStartBusinessHours(), defaultDeliveryTime));
                                } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
                                    deliveryTime.setDeliveryTimeStr(DateUtils.getNextOpenTime(store.getStartBusinessHours(), 0));
                                }
                                list.add(deliveryTime);
                            }
                            // With no options left the list and its divider are hidden; otherwise
                            // the adapter gets the time label and the current picker.
                            if (list.size() > 0) {
                                deliveryTimeAdapter = new DeliveryTimeAdapter(ConfirmOrderActivity.this, list, tvDeliveryTime, picker);
                                rcv.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                rcv.setAdapter(deliveryTimeAdapter);
                            } else {
                                rcv.setVisibility(View.GONE);
                                viewChoice.setVisibility(View.GONE);
                            }
                        }
                    }
                },
                new MyErrorResponseListener(ConfirmOrderActivity.this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        );
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Works out the pickable window for a lead time in minutes and a store, then builds provider;
     * showPicker depends on it having run.
     */
    private void initPickerData(int time, Store store) {
        // Before opening, the earliest time is the opening time plus the lead time as DateUtils
        // computes it; once open, it is now plus the lead time.
        if (DateUtils.getMaxTimeMillions(store.getStartBusinessHours()) > new Date().getTime()) {
            startHour = DateUtils.getStoreOpenHour(store.getStartBusinessHours(), time);
            startMinute = DateUtils.getStoreOpenMinute(store.getStartBusinessHours(), time);
        } else {
            startHour = DateUtils.getRealHour(time);
            startMinute = DateUtils.getRealMinute(time);
        }
        // If the store is still open after the lead time, the latest time is the closing text
        // parsed as its first two characters and the rest from the fourth, so "22:30" gives 22 and
        // 30; otherwise it equals now plus the lead time.
        if (DateUtils.getMaxTimeMillions(store.getEndBusinessHours()) > new Date().getTime() + 60 * 1000 * time) {
            endHour = Integer.valueOf(store.getEndBusinessHours().substring(0, 2));
            endMinute = Integer.valueOf(store.getEndBusinessHours().substring(3));
        } else {
            endHour = DateUtils.getRealHour(time);
            endMinute = DateUtils.getRealMinute(time);
        }
        //获取商家营业时间小时
        storeOpenHour = DateUtils.getStoreOpenHour(store.getStartBusinessHours(), time);
        //获取商家营业时间分钟
        storeOpenMinute = DateUtils.getStoreOpenMinute(store.getStartBusinessHours(), time);
        //获取商家关门小时
        storeCloseHour = Integer.valueOf(store.getEndBusinessHours().substring(0, 2));
        //获取商家关门分钟
        storeCloseMinute = Integer.valueOf(store.getEndBusinessHours().substring(3));


        // When earliest and latest match, no time is left today: index 1 moves the dates to
        // tomorrow and every hour uses the store's hours.
        index = 0;
        if (startHour == endHour && startMinute == endMinute) {
            index = 1;
        }
        Log.d(TAG, "  storeInfo  " + store.getStartBusinessHours() + "   " + store.getEndBusinessHours() + "storeOpenMinute" + storeOpenMinute +
                "  startHour " + startHour + "endHour " + endHour + " endMinute  " + endMinute + "  startMinute  " + startMinute + "   storeCloseHour" + storeCloseHour +
                "  storeCloseMinute" + storeCloseMinute + " index  " + index + "      ");
        // Three columns: date, hour, minute; LinkagePicker asks for the hours of the chosen date
        // and the minutes of the chosen hour.
        provider = new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return false;
            }

            @Override
            public List<String> provideFirstData() {

                // Seven dates starting index days from today, formatted yyyy-MM-dd; with index 1
                // they run from tomorrow to seven days ahead.
                SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd");
                firstList = new ArrayList<>();
                for (int i = index; i < index + 7; i++) {
                    Date date = new Date();
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(date);
                    calendar.add(calendar.DATE, i);
                    date = calendar.getTime();
                    firstList.add(formatTime.format(date));
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                secondList = new ArrayList<>();

                // Hours are inclusive up to storeCloseHour; with index 0 the first day starts at
                // startHour and others at storeOpenHour. startHour 15 and close hour 22 give "15"
                // to "22", eight entries.
                if (index == 0) {
                    if (firstIndex == 0) {
                        for (int i = startHour; i < storeCloseHour + 1; i++) {
                            secondList.add(DateUtils.fillZero(i));
                        }
                    } else {
                        for (int i = storeOpenHour; i < storeCloseHour + 1; i++) {
                            secondList.add(DateUtils.fillZero(i));
                        }
                    }
                } else {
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
                    // Only one hour listed for today: minutes run from startMinute to endMinute
                    // inclusive, and the list stays empty unless startMinute is less than
                    // endMinute.
                    if (firstIndex == 0 && (secondIndex == 0 && secondIndex == secondList.size() - 1)) {
                        if (startMinute < endMinute) {
                            for (int i = startMinute; i < endMinute + 1; i++) {
                                thirdList.add(DateUtils.fillZero(i));
                            }
                        }
                    } else if (firstIndex == 0 && secondIndex == 0) {
                        for (int i = startMinute; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else if (secondIndex == 0) {
                        for (int i = storeOpenMinute; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else if (secondIndex == secondList.size() - 1) {
                        for (int i = 0; i < endMinute + 1; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else {
                        for (int i = 0; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    }
                } else {
                    // With index 1 only the store's hours apply: the first hour starts at
                    // storeOpenMinute and the last ends at storeCloseMinute.
                    if (secondIndex == 0) {
                        for (int i = storeOpenMinute; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else if (secondIndex == secondList.size() - 1) {
                        for (int i = 0; i < storeCloseMinute + 1; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    } else {
                        for (int i = 0; i < 60; i++) {
                            thirdList.add(DateUtils.fillZero(i));
                        }
                    }
                }
                return thirdList;
            }
        };
    }

    /**
     * Needs an address whose coordinate text is "lat,lng": the part before the comma is sent as
     * lat and the part after as lng.
     */
    private void getDefaultDeliveryTime(int storeId) {
        Map<String, String> map = new HashMap<>();
        map.put("lat", address.getCoordinate().split(",")[0]);
        map.put("lng", address.getCoordinate().split(",")[1]);
        map.put("storeId", storeId + "");
        Log.d(TAG, "getDefaultDeliveryTime    " + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(
                Request.Method.GET, ApplicationParams.GET_DELIVERY_TIME + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBModel<String>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "getDefaultDeliveryTime" + response);
                        TBModel<String> model = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(model.getCode())) {
                            // A non-empty answer is minutes rounded up, "22.2" giving 23; the row
                            // becomes clickable and the provider is rebuilt for the current mode.
                            if (!TextUtils.isEmpty(model.getData())) {
                                defaultDeliveryTime = (int) Math.ceil(Double.valueOf(model.getData()));
                                tvDeliveryTime.setClickable(true);
                                tvDeliveryTimeTitle.setClickable(true);
                                if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
                                    initPickerData(defaultDeliveryTime, store);
                                } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
                                    initPickerData(0, selfGetStore);
                                }
                            } else {
                                // An empty answer marks courier delivery (-2) and blocks the
                                // picker.
                                defaultDeliveryTime = -2;
                                tvDeliveryTime.setText("快递配送");
                                tvDeliveryTime.setClickable(false);
                                tvDeliveryTimeTitle.setClickable(false);
                            }
                            // Runs for both outcomes; it switches back to the delivery tab and,
                            // through it, recalculates the price.
                            tvOnlineDeliveryClick();
                        }
                    }
                },
                new MyErrorResponseListener(this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        );
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    //计算订单总价
    private void calculateOrderPrice() {
        // POSTs the goods, coupon, mode type and store id. The store id comes from the Intent or,
        // when that is 0, from store or selfGetStore, which callers check first; stock mode sends
        // no store id. With no coupon, userCouponId is "".
        Map<String, String> map = new HashMap<>();
        map.put("goodsList", MyApplication.getGson().toJson(productList));
        map.put("userCouponId", null == coupon ? "" : coupon.getUserCouponId() + "");
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            map.put("type", "0");
            if (0 == storeId)
                map.put("storeId", store.getStoreId() + "");
            else
                map.put("storeId", storeId + "");
        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
            map.put("type", "1");
            if (0 == storeId)
                map.put("storeId", selfGetStore.getStoreId() + "");
            else
                map.put("storeId", storeId + "");
        } else if (Constants.POSITION_STOCK == selectedFragmentPosition) {
            map.put("type", "2");
        }
        map.put("goodsType", goodsType + "");
        // This log reads productList.get(0), so the goods list must not be empty.
        Log.d(TAG, "storeId " + productList.get(0).getStoreId() + "   couponId" + (null == coupon ? "" : coupon.getUserCouponId()));
        Log.d("goodsList", MyApplication.getGson().toJson(productList));
        MyStringRequest request = new MyStringRequest(
                Request.Method.POST, ApplicationParams.CALCULATE_ORDER_PRICE,
                new MyResponseListener<TBModel<OrderPrice>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<OrderPrice> model = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<OrderPrice>>() {
                        }.getType());
                        // price takes the actual price, couponPrice the order price for coupon
                        // filtering, and the member discount is shown negated; coupons are
                        // reloaded because the usable ones depend on the price.
                        if ("0".equals(model.getCode())) {
                            Log.d(TAG, "calculateOrderPrice" + response);
                            price = model.getData().getActualPrice();
                            couponPrice = model.getData().getOrderPrice();
                            tvPrice.setText(ViewUtils.setDoubleValue(price) + "元");
                            tvMember.setText("-¥" + ViewUtils.setDoubleValue(model.getData().getMemberAmount()));
                            getCouponFromServer();
                        }
                    }
                },
                new MyErrorResponseListener(this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }) {
            // Overriding getParams makes Volley send this map as the POST form body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * The goods JSON is URL-encoded because it goes into the query string. isActivityResult is
     * true after the user picks an address, which keeps the current pick-up store.
     */
    private void getNearStoreFromServer(boolean isActivityResult) {
        Map<String, String> map = new HashMap<>();
        Log.d(TAG, "唯独" + address.getCoordinate().split(",")[0]);
        Log.d(TAG, "唯独" + address.getCoordinate().split(",")[1]);
        map.put("lat", address.getCoordinate().split(",")[0]);
        map.put("lng", address.getCoordinate().split(",")[1]);
        map.put("goodsList", URLEncoder.encode(MyApplication.getGson().toJson(productList)));
        Log.d(TAG, MyApplication.getGson().toJson(productList));
        Log.d(TAG, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(map));
        Log.d(TAG, "Integer.valueOf   " + Math.ceil(Double.valueOf("22.2")));
        MyStringRequest request = new MyStringRequest(
                Request.Method.GET, ApplicationParams.GET_STORE_BY_GOOD + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBListModel<Store>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "get near response     " + response);
                        TBListModel<Store> model = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<Store>>() {
                        }.getType());
                        if ("0".equals(model.getCode())) {
                            // The first store serves home delivery and sets the delivery fee and
                            // newStoreId; on first load it also becomes the pick-up store.
                            if (null != model.getData() && model.getData().size() > 0) {
                                store = model.getData().get(0);
                                tvDeliveryFee.setText(ViewUtils.setDoubleValue(store.getDistributionCost()) + "元");
                                newStoreId = store.getStoreId();
                                if (!isActivityResult) {
                                    selfGetStore = model.getData().get(0);
                                    tvStoreAddress.setText(selfGetStore.getName() + "\n" + selfGetStore.getAddress());
                                }
                                // Continues the chain; the delivery-time callback then refreshes
                                // the tab and the price.
                                getDefaultDeliveryTime(newStoreId);
                            } else {
                                ToastUtils.showShort(ConfirmOrderActivity.this, getResources().getString(R.string.stock_not_enough));
                                finish();
                            }

                        }
                    }
                },
                new MyErrorResponseListener(this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {

                    }
                }
        );
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Loads the Intent's store; the same store serves both home delivery and pick-up.
     */
    private void getStoreDetailFromServer() {
        Log.d(TAG, "getStoreDetailFromServer   " + storeId);
        MyStringRequest request = new MyStringRequest(
                Request.Method.GET, ApplicationParams.GET_STORE_INFO + storeId,
                new MyResponseListener<TBModel<Store>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "getStoreDetailFromServer   " + response);
                        TBModel<Store> model = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<Store>>() {
                        }.getType());
                        if ("0".equals(model.getCode())) {
                            store = model.getData();
                            selfGetStore = model.getData();
                            tvStoreAddress.setText(selfGetStore.getName() + "\n" + selfGetStore.getAddress());
                            tvDeliveryFee.setText(ViewUtils.setDoubleValue(store.getDistributionCost()) + "元");
                            // With an address the delivery time is loaded, which ends in
                            // tvOnlineDeliveryClick; without one the tab is refreshed directly.
                            if (null != address) {
                                getDefaultDeliveryTime(storeId);
                            } else {
                                tvOnlineDeliveryClick();
                            }
                        }
                    }
                },
                new MyErrorResponseListener(this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        );
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Shows the address for a last check; its sure button creates the order and closes the dialog.
     * It reads address, which tvSubmitClick has already checked.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_order, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.tv_consignee)).setText(address.getConsignee() + "\n" + address.getPhone());
        ((TextView) view.findViewById(R.id.tv_address)).setText(address.getPlaceName() + " " + address.getDetailedAddress());
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrder();
                confirmDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.create();
        confirmDialog.show();
        // The width is set on the shown dialog's window: 80% of the screen width, so 1080 px gives
        // 864 px.
        WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.8);
        confirmDialog.getWindow().setAttributes(params);
    }

    //提交订单
    private void createOrder() {
        // Builds the order form per mode; the invoice is optional, promotionId goes only with
        // goodsType 2, and the coupon and remark are always sent.
        Map<String, String> map = new HashMap<>();
        map.put("goodsList", MyApplication.getGson().toJson(productList));
        map.put("goodsType", goodsType + "");
        if (null != bill) map.put("invoiceId", bill.getInvoiceId() + "");
        if (Constants.POSITION_ONLINE_DELIVERY == selectedFragmentPosition) {
            // A fixed store wins; otherwise the nearby store or the chosen pick-up store supplies
            // the id.
            if (0 != storeId)
                map.put("storeId", storeId + "");
            else
                map.put("storeId", store.getStoreId() + "");
            map.put("addressId", address.getAddressId() + "");
            map.put("type", "0");
            map.put("deliveryTime", TextUtils.isEmpty(deliveryTime) ? "" : deliveryTime);
        } else if (Constants.POSITION_SELF_GET == selectedFragmentPosition) {
            if (0 != storeId)
                map.put("storeId", storeId + "");
            else
                map.put("storeId", selfGetStore.getStoreId() + "");
            map.put("phone", etPhone.getText().toString());
            map.put("type", "1");
            map.put("deliveryTime", TextUtils.isEmpty(deliveryTime) ? "" : deliveryTime);
        } else if (Constants.POSITION_STOCK == selectedFragmentPosition) {
            map.put("type", "2");
            // Stock mode takes the phone from the user object, so that object must be present
            // here.
            map.put("phone", MyApplication.getInstance().getUser_2().getPhone());
        }
        if (2 == goodsType) {
            map.put("promotionId", promotionId + "");
        }
        map.put("userCouponId", null == coupon ? "" : coupon.getUserCouponId() + "");
        map.put("remark", etRemark.getText().toString());
        Log.d(TAG, "参数是  " + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(
                Request.Method.POST, ApplicationParams.CREATE_ORDER,
                new MyResponseListener<TBModel<OrderInfo>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        Log.d(TAG, "参数是  " + response);
                        TBModel<OrderInfo> model = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<OrderInfo>>() {
                        }.getType());
                        // goodsType 1 pays at once through payByCard; other orders go to
                        // PayOrderActivity with the order and the last calculated price.
                        if ("0".equals(model.getCode())) {
                            if (1 == goodsType) {
                                payByCard(model.getData());
                            } else {
                                Intent intent = new Intent(ConfirmOrderActivity.this, PayOrderActivity.class);
                                intent.putExtra("selected_order_info", (Serializable) model.getData());
                                intent.putExtra("total_amount", price);
                                startActivity(intent);
                            }
                        }
                    }
                },
                new MyErrorResponseListener(this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }


    /**
     * Saves the order id in preferences under "order_id" before the pay request, so it is stored
     * whatever the payment result. totalAmount is the last price as text, 12.5 giving "12.5".
     */
    private void payByCard(OrderInfo orderInfo) {
        //保存订单id
        PreferencesUtils.putInt(this, "order_id", orderInfo.getOrderId());
        Map<String, String> map = new HashMap<>();
        map.put("body", "订单");
        map.put("orderNumber", orderInfo.getOrderNumber());
        map.put("totalAmount", "" + price);
        MyStringRequest request = new MyStringRequest(
                Request.Method.POST, ApplicationParams.BUY_GIVE_TO_PAY,
                new MyResponseListener<TBModel<String>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<String> model = MyApplication.getGson().fromJson(response, TBModel.class);
                        if ("0".equals(model.getCode())) {
                            // Success opens PaySuccessActivity with the result flag "pay_success".
                            Intent i = new Intent(ConfirmOrderActivity.this, PaySuccessActivity.class);
                            i.putExtra("pay_result", "pay_success");
                            startActivity(i);
                        } else if (!"10003".equals(model.getCode()) && !"10004".equals(model.getCode()) &&
                                "10005".equals(model.getCode())) {
                            // Of the three code tests only the last one decides, so this dialog
                            // appears for that one code; its sure button opens
                            // GiveRechargeActivity.
                            new DialogUtils() {
                                @Override
                                public void onSureClick() {
                                    // the confirm dialog only exists for home delivery orders
                                    if (null != confirmDialog) {
                                        confirmDialog.dismiss();
                                    }
                                    startActivity(new Intent(ConfirmOrderActivity.this, GiveRechargeActivity.class));
                                }
                            }.showDialog(ConfirmOrderActivity.this, "您的账户余额不足！");
                        }
                        // The server message is shown for every response, success included.
                        ToastUtils.showShort(ConfirmOrderActivity.this, model.getMsg());
                    }
                },
                new MyErrorResponseListener(this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    /**
     * Asks for unused, valid coupons for the Intent's storeId at couponPrice; calculateOrderPrice
     * calls it after each successful price.
     */
    private void getCouponFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("isUsed", "false");
        map.put("isEffective", "true");
        map.put("price", couponPrice + "");
        Log.d(TAG, "     price        " + price);
        Log.d(TAG, "map     " + HttpUtils.setGetUrl(map));
        MyStringRequest request = new MyStringRequest(
                Request.Method.GET, ApplicationParams.GET_USER_COUPON_LIST + HttpUtils.setGetUrl(map),
                new MyResponseListener<TBPaginationModel<Coupon>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        TBPaginationModel<Coupon> model = MyApplication.getGson().fromJson(response, new TypeToken<TBPaginationModel<Coupon>>() {
                        }.getType());
                        if ("0".equals(model.getCode())) {
                            // Replaces the list handed to SelectCouponActivity; the count label is
                            // written only while no coupon is chosen, so a chosen coupon's name
                            // stays.
                            list = (ArrayList<Coupon>) model.getData().getRows();
                            if (null == coupon)
                                tvCoupon.setText(model.getData().getTotal() + "张可用");
                        }
                    }
                },
                new MyErrorResponseListener(this, TAG) {
                    @Override
                    public void onMyErrorResponse(VolleyError error) {
                    }
                }
        );
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }


    /**
     * Cancelling every TAG-tagged request stops later callbacks from touching views of a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getQueue().cancelAll(TAG);
    }

    /**
     * Sets only the field that createOrder sends; the time label is not updated here.
     */
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
