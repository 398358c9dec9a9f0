/*
 * Feeds a ViewPager one MyCouponFragment per tab title, each built from that title. It supplies
 * the same strings as page titles, and the page count is the array length.
 */
package com.garrilia.wine36519.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.garrilia.wine36519.fragment.MyCouponFragment;

/**
 * @Description 我的优惠券
 */
public class MyCouponTabPagerIndicatorAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private static String TAG = "TabPagerIndicator";

    public MyCouponTabPagerIndicatorAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "position = " + position);
        // FragmentPagerAdapter calls getItem only when no fragment for that position is held yet,
        // so each tab's fragment is normally created once.
        return MyCouponFragment.getInstance(titles[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position % titles.length];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
