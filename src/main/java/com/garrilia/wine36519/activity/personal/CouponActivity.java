/*
 * Shows the user's coupons as three tabbed pages (unused, used, expired) whose fragments come from
 * MyCouponTabPagerIndicatorAdapter, with a TabPageIndicator mirroring the ViewPager.
 */
package com.garrilia.wine36519.activity.personal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.MyCouponTabPagerIndicatorAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class CouponActivity extends BaseActivity {
    private static Activity activity;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * The order here fixes the page positions 0, 1 and 2 handed to the adapter.
     */
    private static final String[] titles = {"未使用", "已使用", "已过期"};

    private FragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.my_coupon));
        // init must run before initEvent, because initEvent installs the adapter that init
        // creates.
        init();
        initEvent();
    }

    private void init() {

        adapter = new MyCouponTabPagerIndicatorAdapter(getSupportFragmentManager(), titles);
    }

    private void initEvent() {
        pager.setAdapter(adapter);
        // The indicator is attached after the pager has its adapter so it can read page count and
        // titles.
        indicator.setViewPager(pager);
    }

    @OnPageChange(R.id.pager)
    void onPageSelected(int position) {

    }
}
