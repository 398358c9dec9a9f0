/*
 * Supplies one SaleFragment per promotion category to a ViewPager, using each category's name as
 * its tab label; the page count equals the list size.
 */
package com.garrilia.wine36519.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.garrilia.wine36519.bean.PromotionClassify;
import com.garrilia.wine36519.fragment.SaleFragment;

import java.util.List;

public class HomeSaleTabPagerIndicatorAdapter extends FragmentPagerAdapter {
    /**
     * Not copied, so changes to the caller's list show up here; the pager must be refreshed by its
     * owner after such changes.
     */
    List<PromotionClassify> list;
    private static String TAG = "TabPagerIndicator";

    public HomeSaleTabPagerIndicatorAdapter(FragmentManager fm, List<PromotionClassify> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "position = " + position);
        // Called only when FragmentPagerAdapter has no fragment for this position yet, so a later
        // change to the category at that index does not rebuild an existing page.
        return SaleFragment.getInstance(list.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The modulo keeps the index in range; an empty list would divide by zero here.
        return list.get(position % list.size()).getName();
    }

    @Override
    public int getCount() {
        return list.size();
    }

}
