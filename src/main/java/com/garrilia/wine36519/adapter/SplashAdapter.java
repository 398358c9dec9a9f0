/*
 * Pages through a fixed list of pre-built Views, using each View itself as the page key, so
 * isViewFromObject is a plain identity check. A page's View is added to the container when it is
 * instantiated and removed when it is destroyed; it is never rebuilt.
 */
package com.garrilia.wine36519.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter for the intro screens; each page is a ready-made View.
 */
public class SplashAdapter extends PagerAdapter {
    private List<View> viewList;

    public SplashAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so destroyItem must remove this same View before the
        // pager can add it again.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
