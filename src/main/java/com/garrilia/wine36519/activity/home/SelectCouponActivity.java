/*
 * Shows the coupons handed over in the intent's coupon_list extra as a vertical list with spacing
 * dividers, and passes the adapter the string selected_coupon. Nothing is fetched here, yet
 * onDestroy still cancels any queued requests tagged with this TAG.
 */
package com.garrilia.wine36519.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.MyCouponAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.Coupon;
import com.garrilia.wine36519.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity {

    @BindView(R.id.rcv_coupon)
    RecyclerView rcvCoupon;


    private static final String TAG = "SelectCouponActivity";
    private List<Coupon> list = new ArrayList<>();
    private MyCouponAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.select_coupon));
        // Replaces the empty initial list with the extra. When the extra is absent the result is
        // null, and that null is what the adapter receives.
        list = getIntent().getParcelableArrayListExtra("coupon_list");
        adapter = new MyCouponAdapter(this, list, "selected_coupon");
        rcvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // getDimension returns pixels as a float, and the cast drops the fraction for the divider
        // size.
        rcvCoupon.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dimen_20)));
        rcvCoupon.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出Activity时，完成对网络请求队列的取消事件
        MyApplication.getQueue().cancelAll(TAG);
    }

}
