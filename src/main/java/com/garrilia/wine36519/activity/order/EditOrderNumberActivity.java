package com.garrilia.wine36519.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;
import com.garrilia.wine36519.utils.Constants;
import com.garrilia.wine36519.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Lets the user send a returned order back: the courier's tracking number is entered and submitted,
 * then the order list opens again on the tab it came from.
 */
public class EditOrderNumberActivity extends BaseActivity {
    private static final String TAG = "EditOrderNumberActivity";
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    private int orderId;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order_number, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.edit_order_number));
        orderId = getIntent().getIntExtra("selected_order_id", 0);
        position = getIntent().getIntExtra("show_order_fragment_position", 0);
    }

    @OnClick(R.id.tv_commit)
    void tvCommitClick() {
        final String logisticsNumber = etOrderNumber.getText().toString().trim();
        if (TextUtils.isEmpty(logisticsNumber)) {
            ToastUtils.showShort(this, "请输入物流单号");
            return;
        }
        MyStringRequest request = new MyStringRequest(Request.Method.PUT, ApplicationParams.SEND_OUT_RETURN_GOODS + orderId,
                new MyResponseListener<TBModel<String>>(this, TAG) {
                    @Override
                    public void onMyResponse(String response) {
                        TBModel<String> tbModel = MyApplication.getGson().fromJson(response, TBModel.class);
                        ToastUtils.showShort(EditOrderNumberActivity.this, tbModel.getMsg());
                        if ("0".equals(tbModel.getCode())) {
                            Intent intent = new Intent(EditOrderNumberActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("show_fragment_position", Constants.ID_FRAGMENT_ORDER);
                            intent.putExtra("show_order_fragment_position", position);
                            startActivity(intent);
                        }
                    }
                }, new MyErrorResponseListener(this, TAG) {
            @Override
            public void onMyErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("logisticsNumber", logisticsNumber);
                return map;
            }
        };
        request.setTag(TAG);
        MyApplication.getQueue().add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getQueue().cancelAll(TAG);
    }
}
