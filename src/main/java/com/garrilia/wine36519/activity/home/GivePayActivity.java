/*
 * Shows the cashier screen: onCreate sets the layout and title, binds the annotated views with
 * Butter Knife, then starts a PayCountDownHelper that drives the four minute and second digit
 * views.
 */
package com.garrilia.wine36519.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.helper.PayCountDownHelper;

public class GivePayActivity extends BaseActivity {
  @BindView(R.id.tv_count_down_title)
  TextView tvCountDownTitle;
  @BindView(R.id.view_left)
  View viewLeft;
  @BindView(R.id.view_right)
  View viewRight;
  /**
   * Declared minute2 before minute1, but the helper receives them in the order minute1, minute2.
   */
  @BindView(R.id.tv_minute2)
  TextView tvMinute2;
  @BindView(R.id.tv_minute1)
  TextView tvMinute1;
  @BindView(R.id.tv_second1)
  TextView tvSecond1;
  @BindView(R.id.tv_second2)
  TextView tvSecond2;
  @BindView(R.id.tv_pay_title)
  TextView tvPayTitle;
  @BindView(R.id.tv_red_bag)
  TextView tvRedBag;
  @BindView(R.id.tv_red_bag_remain)
  TextView tvRedBagRemain;

  private PayCountDownHelper payCountDownHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_give_pay, true, true);
    // Binding must follow setContentView so the views exist to be found.
    ButterKnife.bind(this);
    setTitle(getResources().getString(R.string.cashier));
    // 15 * 60 + 15 = 915, that is 15 minutes 15 seconds; the helper is built after binding because
    // it receives the bound digit views, which are null before bind.
    payCountDownHelper = new PayCountDownHelper(this, 15 * 60 + 15, tvMinute1, tvMinute2, tvSecond1, tvSecond2, 1);
    payCountDownHelper.start();
  }
}
