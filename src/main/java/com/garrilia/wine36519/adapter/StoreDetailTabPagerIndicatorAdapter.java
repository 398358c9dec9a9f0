/*
 * Pages a store's goods by category: each Classify in the list is one page and one tab title.
 * getItem builds a StoreDetailFragment from that category, the store and the cart list.
 * FragmentPagerAdapter calls it only for a position that has no fragment yet, so these values are
 * read when a page is first created.
 */
package com.garrilia.wine36519.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.garrilia.wine36519.bean.Classify;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.fragment.StoreDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailTabPagerIndicatorAdapter extends FragmentPagerAdapter {

    private static String TAG = "TabPagerIndicator";

    private List<Classify> list;
    private Store store;
    private ArrayList<StoreGood> cartList;

    public StoreDetailTabPagerIndicatorAdapter(FragmentManager fm, List<Classify> list, Store store, ArrayList<StoreGood> cartList) {
        super(fm);
        this.list = list;
        this.store = store;
        this.cartList = cartList;
    }

    @Override
    public StoreDetailFragment getItem(int position) {
        // 新建一个Fragment来展示ViewPager item的内容，并传递参数
        Log.d(TAG, "position = " + position);

        // The same store and cartList references are handed to every category's fragment.
        StoreDetailFragment f = StoreDetailFragment.getInstance(list.get(position), store, cartList);
        Log.d(TAG, "goodsAdapter 3    " + f);
        return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For in-range positions the modulo leaves the index unchanged; an empty list would make
        // it divide by zero.
        return list.get(position % list.size()).getName();
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
