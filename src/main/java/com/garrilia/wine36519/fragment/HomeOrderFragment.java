/*
 * Shows orders as six swipeable tabs and opens on the tab given at creation. newInstance stores
 * the tab index in the arguments and onCreate reads it back. onCreateView then binds the views
 * before init builds the pager adapter, links the tab indicator and selects that tab.
 */
package com.garrilia.wine36519.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.HomeOrderTabPagerIndicatorAdapter;
import com.garrilia.wine36519.view.TabPagerIndicator;

public class HomeOrderFragment extends Fragment
{
	
	@BindView(R.id.pager)
	ViewPager pager;
	
	@BindView(R.id.indicator)
	TabPagerIndicator indicator;
	
	Unbinder unbinder;
	
	/**
	 * One page per title; the adapter is given this array, which sets how many tabs there are.
	 */
	private static final String[] titles =
				{"全 部", "待支付", "待收货", "待自取", "待评价", "退货中"};
	
	private static final String ARG_PARAM1 = "param1";
	
	private static final String ARG_PARAM2 = "param2";
	
	private HomeOrderTabPagerIndicatorAdapter adapter;
	
	/**
	 * Page index to open on, read from the arguments; it stays 0, the first tab, when the fragment
	 * was created without arguments.
	 */
	private int id;
	
	private static final String TAG = "HomeOrderFragment";
	
	private static final String ORDER_FRAGMENT_ID = "order_fragment_id";
	
	public HomeOrderFragment()
	{
		// Required empty public constructor
	}
	
	/**
	 * Use this factory method to create a new instance of this fragment using the provided parameters.
	 *
	 * @param id selected id
	 * @return A new instance of fragment HomeOrderFragment.
	 */
	public static HomeOrderFragment newInstance(int id)
	{
		HomeOrderFragment fragment = new HomeOrderFragment();
		Bundle args = new Bundle();
		args.putInt(ORDER_FRAGMENT_ID, id);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(getArguments() != null)
		{
			id = getArguments().getInt(ORDER_FRAGMENT_ID);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View view;
		view = inflater.inflate(R.layout.fragment_home_order, container, false);
		// Binding must come before init, which dereferences pager and indicator.
		unbinder = ButterKnife.bind(this, view);
		init();
		return view;
	}
	
	private void init()
	{
		adapter = new HomeOrderTabPagerIndicatorAdapter(getChildFragmentManager(), titles);
		
		pager.setAdapter(adapter);
		
		// The indicator is linked only after the pager has its adapter, and the starting tab is
		// selected only after that link exists.
		indicator.setViewPager(pager);
		
		Log.d(TAG, "selectedId       " + id);
		
		indicator.setCurrentItem(id);
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Clears the bound views when the view is destroyed; each later onCreateView binds again.
		unbinder.unbind();
	}
	
	public ViewPager getPager()
	{
		return pager;
	}
	
	public TabPagerIndicator getIndicator()
	{
		return indicator;
	}
	
	public HomeOrderTabPagerIndicatorAdapter getAdapter()
	{
		return adapter;
	}
}
