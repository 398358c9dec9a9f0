/*
 * Shows a coupon screen with two swipeable tabs, labelled from the titles array.
 * GetCouponTabPagerIndicatorAdapter supplies the pages, and the tab strip follows the pager.
 */
package com.garrilia.wine36519.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.adapter.GetCouponTabPagerIndicatorAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class GetCouponActivity extends BaseActivity {

  @BindView(R.id.pager)
  ViewPager pager;
  @BindView(R.id.indicator)
  TabPageIndicator indicator;

  private FragmentPagerAdapter adapter;
  private static final String[] titles = {"通用券", "店铺券"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_coupon,true,true);
    // Binding must come after setContentView, since the pager and indicator are looked up in the
    // inflated layout.
    ButterKnife.bind(this);
    setTitle(getResources().getString(R.string.get_coupon));
    init();
    initEvent();
  }

  private void init(){
    adapter = new GetCouponTabPagerIndicatorAdapter(getSupportFragmentManager(),titles);
  }
  private void initEvent(){
    // The adapter created in init must be set before the indicator is attached, because the
    // indicator reads its tabs from the pager's adapter.
    pager.setAdapter(adapter);
    indicator.setViewPager(pager);
  }

  @OnPageChange(value = R.id.pager,callback = OnPageChange.Callback.PAGE_SELECTED)
  void onPageSelected(int position){

  }


}
