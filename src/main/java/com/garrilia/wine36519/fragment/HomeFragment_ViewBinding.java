/*
 * Connects a HomeFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view in source and assigns the ones the fragment keeps as fields. It
 * gives each clickable view a listener that calls the matching handler on the fragment, and holds
 * that view here so unbind can strip the listener again. unbind clears the fragment's fields and
 * every listener, and may run only once per binding, after the constructor has finished.
 */
package com.garrilia.wine36519.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrilia.wine36519.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yyydjk.library.BannerLayout;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind when its
 * views go away.
 */
public class HomeFragment_ViewBinding implements Unbinder
{
	/**
	 * Set by the constructor and cleared by unbind; null here means the bindings have already been
	 * cleared.
	 */
	private HomeFragment	target;
	
	/**
	 * Each View field below holds one view that got a click listener in the constructor, kept only
	 * so unbind can remove that listener; sixteen views are held this way.
	 */
	private View	view2131231316;
	
	private View	view2131231402;
	
	private View	view2131230994;
	
	private View	view2131230982;
	
	private View	view2131231010;
	
	private View	view2131230978;
	
	private View	view2131231329;
	
	private View	view2131231447;
	
	private View	view2131231450;
	
	private View	view2131231422;
	
	private View	view2131231449;
	
	private View	view2131231448;
	
	private View	view2131231297;
	
	private View	view2131231412;
	
	private View	view2131231247;
	
	private View	view2131231235;
	
	/**
	 * Must run on the UI thread with source as the root of the fragment's layout; any id not found
	 * makes ButterKnife throw, so the layout has to contain every view listed here.
	 */
	@UiThread
	public HomeFragment_ViewBinding(HomeFragment target, View source)
	{
		this.target = target;
		
		View view;
		// The description text is used only in the exception message when the view is missing,
		// naming both the field and the handler method.
		view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'tvLocationClick'");
		// castView throws, naming tvLocation, if the view found under this id is not a TextView.
		target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
		view2131231316 = view;
		// DebouncingOnClickListener ignores a click that arrives before ButterKnife's posted
		// re-enable has run, so a quick double tap calls tvLocationClick once; every handler below
		// is wired the same way.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvLocationClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'tvSearchClick'");
		target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
		view2131231402 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvSearchClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'ivMessageClick'");
		target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
		view2131230994 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.ivMessageClick();
			}
		});
		// Views the fragment only reads or updates are found and cast in one call and get no
		// listener, so this object stores nothing for them.
		target.tvMessageUnread = Utils.findRequiredViewAsType(source, R.id.tv_message_unread, "field 'tvMessageUnread'", TextView.class);
		target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'ivCouponClick'");
		target.ivCoupon = Utils.castView(view, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
		view2131230982 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.ivCouponClick();
			}
		});
		target.rcvStore = Utils.findRequiredViewAsType(source, R.id.rcv_store, "field 'rcvStore'", RecyclerView.class);
		target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
		target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
		target.baseContent = Utils.findRequiredViewAsType(source, R.id.base_content, "field 'baseContent'", LinearLayout.class);
		target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
		// This view and the ones after it are bound only to a handler method; the fragment has no
		// field for them, so the field here is the only reference kept.
		view = Utils.findRequiredView(source, R.id.iv_wallet, "method 'rlWalletClick'");
		view2131231010 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.rlWalletClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_buy_give_home, "method 'rlBugGiveClick'");
		view2131230978 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.rlBugGiveClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_more_store, "method 'tvMoreStoreClick'");
		view2131231329 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvMoreStoreClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'tvWalletClick'");
		view2131231447 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvWalletClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_year_remain, "method 'tvYearRemainClick'");
		view2131231450 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvYearRemainClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_store_near, "method 'tvStoreNearClick'");
		view2131231422 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvStoreNearClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_wine_cellar, "method 'tvWineCellarClick'");
		view2131231449 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvWineCellarClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_wine, "method 'tvWineClick'");
		view2131231448 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvWineClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_foreign_wine, "method 'tvForeignWineClick'");
		view2131231297 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvForeignWineClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_spirit, "method 'tvSpiritClick'");
		view2131231412 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvSpiritClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_claret, "method 'tvClaretClick'");
		view2131231247 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvClaretClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_bear, "method 'tvBearClick'");
		view2131231235 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.tvBearClick();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		// Copies to a local so the fragment can still be cleared after this.target is nulled,
		// which marks the binding as spent.
		HomeFragment target = this.target;
		// A second unbind call ends here with an exception instead of clearing the fragment twice.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Nulls every field the constructor set, so the fragment keeps no views once its layout is
		// gone.
		target.tvLocation = null;
		target.tvSearch = null;
		target.ivMessage = null;
		target.tvMessageUnread = null;
		target.llTitleBar = null;
		target.banner = null;
		target.ivCoupon = null;
		target.rcvStore = null;
		target.ll = null;
		target.sv = null;
		target.baseContent = null;
		target.srl = null;
		
		// Each listener calls back into the fragment through the captured target, so it is removed
		// from its view before the reference here is dropped.
		view2131231316.setOnClickListener(null);
		view2131231316 = null;
		view2131231402.setOnClickListener(null);
		view2131231402 = null;
		view2131230994.setOnClickListener(null);
		view2131230994 = null;
		view2131230982.setOnClickListener(null);
		view2131230982 = null;
		view2131231010.setOnClickListener(null);
		view2131231010 = null;
		view2131230978.setOnClickListener(null);
		view2131230978 = null;
		view2131231329.setOnClickListener(null);
		view2131231329 = null;
		view2131231447.setOnClickListener(null);
		view2131231447 = null;
		view2131231450.setOnClickListener(null);
		view2131231450 = null;
		view2131231422.setOnClickListener(null);
		view2131231422 = null;
		view2131231449.setOnClickListener(null);
		view2131231449 = null;
		view2131231448.setOnClickListener(null);
		view2131231448 = null;
		view2131231297.setOnClickListener(null);
		view2131231297 = null;
		view2131231412.setOnClickListener(null);
		view2131231412 = null;
		view2131231247.setOnClickListener(null);
		view2131231247 = null;
		view2131231235.setOnClickListener(null);
		view2131231235 = null;
	}
}
