/*
 * Supplies one OrderFragment per title to a ViewPager and shows the titles as tab labels, so the
 * page count equals the titles array length.
 */
package com.garrilia.wine36519.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.garrilia.wine36519.fragment.OrderFragment;

public class HomeOrderTabPagerIndicatorAdapter extends FragmentPagerAdapter {
    private String[] titles;// 标题
    private static String TAG = "TabPagerIndicator";

    public HomeOrderTabPagerIndicatorAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "position = " + position);
        // Each page gets the full titles array and its own index; FragmentPagerAdapter calls this
        // only when no fragment exists yet for that position.
        return OrderFragment.getInstance(titles, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The modulo keeps the index in range, e.g. position 5 with 4 titles gives title 1.
        return this.titles[position % this.titles.length];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

}
