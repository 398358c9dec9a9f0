package com.garrilia.wine36519.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.services.core.PoiItem;

/**
 * Picks a place for the address being edited. It opens the address search and hands the chosen
 * place back as "selected_address" with result code 0.
 */
public class SelectAddressActivity extends AppCompatActivity {
    private static final int SEARCH_ADDRESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, SearchAddressActivity.class);
            intent.putExtra("selected_city", "");
            startActivityForResult(intent, SEARCH_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_ADDRESS && resultCode == RESULT_OK && data != null) {
            PoiItem poiItem = data.getParcelableExtra("searchInfo");
            Intent result = new Intent();
            result.putExtra("selected_address", poiItem);
            setResult(0, result);
        }
        finish();
    }
}
