package com.garrilia.wine36519.activity.personal;

import android.os.Bundle;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;

/**
 * Static screen that explains the delivery service.
 */
public class SelfServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_service, true, true);
        setTitle(getResources().getString(R.string.delivery_service));
    }
}
