/*
 * Hosts promotion pages whose tabs come from the server, and filters the shown page by a search
 * box. init sends a GET request, and a success reply's list builds the pager adapter before the
 * tab indicator is linked and shown. Search text goes to the current child SaleFragment through
 * setName, both when the text changes and whenever a page is selected. mCurrentPosition, set on
 * each page selection, tells the text watcher which child to update. onDestroyView cancels the
 * pending request before unbinding the views.
 */
package com.garrilia.wine36519.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.adapter.HomeSaleTabPagerIndicatorAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.PromotionClassify;
import com.garrilia.wine36519.bean.TBListModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.view.TabPagerIndicator;

import java.lang.reflect.Field;
import java.util.List;

public class HomeSaleFragment extends Fragment
{
	
	@BindView(R.id.cl_top)
	ConstraintLayout clTop;
	
	@BindView(R.id.et_search)
	EditText etSearch;
	
	@BindView(R.id.pager)
	ViewPager pager;
	
	@BindView(R.id.indicator)
	TabPagerIndicator indicator;
	
	Unbinder unbinder;
	
	private static final String[] titles = {"特价活动", "买赠活动"};
	
	private static final String ARG_PARAM1 = "param1";
	
	private static final String ARG_PARAM2 = "param2";
	
	private String mParam1;
	
	private String mParam2;
	
	private HomeSaleTabPagerIndicatorAdapter adapter;
	
	/**
	 * Index of the selected page, written by onPageSelected and read by the text watcher; it is 0
	 * until the first selection event.
	 */
	private int mCurrentPosition;
	
	private static final String TAG = "HomeSaleFragment";
	
	public HomeSaleFragment()
	{
		// Required empty public constructor
	}
	
	/**
	 * Use this factory method to create a new instance of
	 * this fragment with empty arguments.
	 *
	 * @return A new instance of fragment HomeSaleFragment.
	 */
	public static HomeSaleFragment newInstance()
	{
		HomeSaleFragment fragment = new HomeSaleFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getArguments();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View view;
		view = inflater.inflate(R.layout.fragment_home_sale, container, false);
		unbinder = ButterKnife.bind(this, view);
		init();
		return view;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Clearing the text fires afterTextChanged, so the current page is also given an empty
		// name on every resume.
		etSearch.setText("");
	}
	
	private void init()
	{
		
		// The request is asynchronous; until its reply arrives the pager has no adapter, so child
		// page lookups find nothing.
		getClassifyListFromServer();
		
		etSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
				
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				Log.d(TAG, "  pager.getId       " + pager.getId() + "    " + mCurrentPosition);
				
				// the pager adapter tags its child fragments as "android:switcher:<pagerId>:<position>"
				SaleFragment fragment = (SaleFragment)getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + mCurrentPosition);
				// Null when no adapter is set yet or the child at that position has not been
				// added; the text is then not passed on, and the page receives it once it is
				// selected.
				if(fragment != null)
				{
					fragment.setName(s.toString());
				}
			}
		});
	}
	
	private List<PromotionClassify> classifyList;
	
	/**
	 * Called through the listener the view binding adds to the pager; it records the new position
	 * and hands that page the search text typed so far.
	 */
	@OnPageChange(R.id.pager)
	void onPageSelected(int i)
	{
		Log.d("HomeSaleFragment", "pageSelected       " + i);
		mCurrentPosition = i;
		
		SaleFragment fragment = (SaleFragment)getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
		
		if(fragment != null)
		{
			fragment.setName(etSearch.getText().toString());
		}
	}
	
	private void getClassifyListFromServer()
	{
		String url = ApplicationParams.GET_PROMOTION_LIST;
		Log.d(TAG, url);
		MyStringRequest request;
		request = new MyStringRequest(Request.Method.GET, url, new MyResponseListener<TBListModel<PromotionClassify>>(getContext())
		{
			@Override
			public void onMyResponse(String response)
			{
				TBListModel<PromotionClassify> model;
				model = MyApplication.getGson().fromJson(response, new TypeToken<TBListModel<PromotionClassify>>()
				{
				}.getType());
				// Only the code "0" counts as success; any other code leaves the pager without an
				// adapter and the indicator unchanged.
				if("0".equals(model.getCode()))
				{
					classifyList = model.getData();
					// A new adapter is built from the reply's list each time a success reply
					// arrives.
					adapter = new HomeSaleTabPagerIndicatorAdapter(getChildFragmentManager(), classifyList);
					
					pager.setAdapter(adapter);
					
					indicator.setViewPager(pager);
					
					// The indicator becomes visible only here, after it is linked to a pager that
					// has an adapter.
					indicator.setVisibility(View.VISIBLE);
				}
			}
		}, new MyErrorResponseListener(getContext(), TAG)
		{
			@Override
			public void onMyErrorResponse(VolleyError error)
			{
			}
		});
		// The tag lets onDestroyView cancel this request by the same TAG.
		request.setTag(TAG);
		MyApplication.getQueue().add(request);
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Cancelling first keeps a late reply from reaching the success callback after unbind has
		// set pager and indicator to null.
		MyApplication.getQueue().cancelAll(TAG);
		unbinder.unbind();
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
		try
		{
			// drop the child fragment manager so a re-attached fragment gets a fresh one
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			// The field is private in the support Fragment class, so access must be forced before
			// it can be set to null.
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
			
		} catch(NoSuchFieldException e)
		{
			// If Fragment has no such field, the checked exception is rethrown unchecked, so
			// detaching fails rather than silently skipping the reset.
			throw new RuntimeException(e);
		} catch(IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}
}
