/*
 * Connects a HomeSaleFragment to four views of its layout and forwards the pager's page selections
 * to the fragment's onPageSelected. The constructor finds and casts each required view and adds
 * one page-change listener to the pager. unbind clears the four fields, removes that listener and
 * may run only once.
 */
package com.garrilia.wine36519.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.view.TabPagerIndicator;

public class HomeSaleFragment_ViewBinding implements Unbinder {
	private HomeSaleFragment target;

	private View view2131231070;
	/**
	 * Kept so unbind can remove this exact listener; removal matches the instance that was added.
	 */
	private ViewPager.OnPageChangeListener view2131231070OnPageChangeListener;

	@UiThread
	public HomeSaleFragment_ViewBinding(final HomeSaleFragment target, View source) {
		this.target = target;

		View view;
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
		target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPagerIndicator.class);
		view = Utils.findRequiredView(source, R.id.pager, "field 'pager' and method 'onPageSelected'");
		target.pager = Utils.castView(view, R.id.pager, "field 'pager'", ViewPager.class);
		view2131231070 = view;
		// Only page selection is forwarded; the scroll and scroll-state callbacks do nothing.
		view2131231070OnPageChangeListener = new ViewPager.OnPageChangeListener() {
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
		((ViewPager) view).addOnPageChangeListener(view2131231070OnPageChangeListener);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeSaleFragment target = this.target;
		// A second unbind throws here, before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etSearch = null;
		target.clTop = null;
		target.indicator = null;
		target.pager = null;

		((ViewPager) view2131231070).removeOnPageChangeListener(view2131231070OnPageChangeListener);
		// The listener has just been detached from the pager, so both references can be dropped
		// without leaving a callback on the view.
		view2131231070OnPageChangeListener = null;
		view2131231070 = null;
	}
}
