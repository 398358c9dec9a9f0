/*
 * Shows the about-us screen and fills in the service phone number fetched from the server's
 * settings. onCreate sets the layout, binds views and then sends a GET request to GET_SETTING. The
 * response is parsed into a TBModel of BasicSetting, and the phone number is shown only when the
 * code is "0". The request is tagged with TAG so onDestroy can cancel it if it is still pending.
 */
package com.garrilia.wine36519.activity.personal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.garrilia.wine36519.application.ApplicationParams;
import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.bean.BasicSetting;
import com.garrilia.wine36519.bean.TBModel;
import com.garrilia.wine36519.listener.MyErrorResponseListener;
import com.garrilia.wine36519.listener.MyResponseListener;
import com.garrilia.wine36519.request.MyStringRequest;

public class AboutUsActivity extends BaseActivity {
    /**
     * Serves as both the log tag and the Volley request tag that onDestroy cancels by.
     */
    private static final String TAG = "AboutUsActivity";
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us, true, true);
        ButterKnife.bind(this);
        setTitle(getResources().getString(R.string.about_us));
        getPhoneFromServer();
    }

    private void getPhoneFromServer() {
        MyStringRequest myStringRequest = new MyStringRequest(Request.Method.GET, ApplicationParams.GET_SETTING, new MyResponseListener<TBModel<BasicSetting>>(this) {
            @Override
            public void onMyResponse(String response) {
                TBModel<BasicSetting> data = MyApplication.getGson().fromJson(response, new TypeToken<TBModel<BasicSetting>>(){}.getType());
                // Calling equals on the "0" literal avoids an exception when the code is null; for
                // any other code the phone view keeps its layout text.
                if ("0".equals(data.getCode())) {
                    tvPhone.setText(data.getData().getServicePhone() + "");
                }
            }
        }, new MyErrorResponseListener(this, TAG) {
            // Errors get no extra handling here beyond whatever MyErrorResponseListener does
            // itself.
            @Override
            public void onMyErrorResponse(VolleyError error) {

            }
        });
        myStringRequest.setTag(TAG);
        MyApplication.getQueue().add(myStringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the settings request so its callback does not write to tvPhone after the
        // activity is gone.
        MyApplication.getQueue().cancelAll(TAG);
    }
}
