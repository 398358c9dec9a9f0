/*
 * Shows the protocol screen: inflates its layout through BaseActivity's three-argument
 * setContentView and sets the title from a string resource.
 */
package com.garrilia.wine36519.activity.login;

import android.os.Bundle;

import com.garrilia.wine36519.R;
import com.garrilia.wine36519.activity.BaseActivity;

public class ProtocolActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol, true, true);
        setTitle(getResources().getString(R.string.protocol_title));
    }
}
