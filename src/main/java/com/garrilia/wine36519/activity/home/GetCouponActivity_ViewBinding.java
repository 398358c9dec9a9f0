/*
 * Wires a GetCouponActivity to its layout. The constructor finds the tab indicator and the pager,
 * stores them in the activity's fields, and registers a page-change listener on the pager. That
 * listener passes only page selections on to the activity's onPageSelected. unbind undoes all of
 * this and can succeed only once, because it clears target and throws on a second call.
 */
package com.garrilia.wine36519.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.viewpagerindicator.TabPageIndicator;

public class GetCouponActivity_ViewBinding implements Unbinder {
    private GetCouponActivity target;

    private View view2131231070;

    @UiThread
    public GetCouponActivity_ViewBinding(GetCouponActivity target) {
        // The one-argument form searches the activity's whole window decor view, so both ids must
        // be present there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCouponActivity_ViewBinding(final GetCouponActivity target, View source) {
        this.target = target;

        View view;
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
        view = Utils.findRequiredView(source, R.id.pager, "field 'pager' and method 'onPageSelected'");
        target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
        // The pager is kept here so unbind can remove the listener from the same view it was added
        // to.
        view2131231070 = view;
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCouponActivity target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.pager = null;

        ((ViewPager) view2131231070).removeOnPageChangeListener(pageChangeListener);
        // The listener has just been detached from the saved pager. Dropping both references means
        // the pager can no longer call back into the activity.
        pageChangeListener = null;
        view2131231070 = null;
    }
    private ViewPager.OnPageChangeListener pageChangeListener;
}
