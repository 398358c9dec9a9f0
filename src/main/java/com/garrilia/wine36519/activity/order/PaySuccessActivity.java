/*
 * Shows the outcome of a payment based on the "pay_result" intent extra and offers two follow-ups:
 * opening the order detail for the stored order id, or continuing. On success, continue returns to
 * the first tab of MainActivity. On failure, it finishes this screen so the previous one shows
 * again for a retry.
 */
package com.garrilia.wine36519.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.utils.PreferencesUtils;

public class PaySuccessActivity extends BaseActivity implements BaseActivity.OtherClick{
    @BindView(R.id.tv_pay_success)
    TextView tvPaySuccess;
    @BindView(R.id.tv_view_order)
    TextView tvViewOrder;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    private String payResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success,false,true);

        ButterKnife.bind(this);

        setTitle(getResources().getString(R.string.pay_finish));

        // Only "pay_success" and "pay_fail" change the texts, and any other value, including a
        // missing extra, keeps the layout's defaults and makes the continue button do nothing.
        payResult = getIntent().getStringExtra("pay_result");

        if ("pay_success".equals(payResult)){
            tvPaySuccess.setText("支付成功");
            tvContinue.setText("继续逛逛");
        }else if("pay_fail".equals(payResult)){
            tvPaySuccess.setText("支付失败");
            tvContinue.setText("重新支付");
        }
    }

    /**
     * 查看订单
     */
    @OnClick(R.id.tv_view_order)
    void tvViewOrderClick(){
        Intent intent = new Intent(this,OrderDetailActivity.class);
        // The order id comes from preferences rather than this activity's intent, so it must have
        // been saved before this screen opens.
        intent.putExtra("selected_order_id",PreferencesUtils.getInt(this,"order_id"));
        startActivity(intent);
    }
    /**
     * 返回继续逛逛
     */
    @OnClick(R.id.tv_continue)
    void tvContinueClick(){
        if("pay_success".equals(payResult)){
            Intent intent = new Intent(this,MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity, so the payment
            // screens do not stay on the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("show_fragment_position",0);
            startActivity(intent);
        }else if("pay_fail".equals(payResult)){
            finish();
        }
    }

    @Override
    public void back() {

    }

    @Override
    public void onBack(View view) {

    }

    /**
     * With no super call, the back key does nothing here, leaving the two buttons as the only ways
     * off this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void otherClick() {

    }
}
