/*
 * Supplies one GetCouponFragment page per title, created from that title. The title array also
 * gives the tab labels and the page count.
 */
package com.garrilia.wine36519.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.garrilia.wine36519.fragment.GetCouponFragment;

public class GetCouponTabPagerIndicatorAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private static String TAG = "TabPagerIndicator";

    public GetCouponTabPagerIndicatorAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "position = " + position);
        return GetCouponFragment.getInstance(titles[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the array; getItem indexes without it and relies on
        // positions staying below getCount.
        return titles[position % titles.length];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

}
