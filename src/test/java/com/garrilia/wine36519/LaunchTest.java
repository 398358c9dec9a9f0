package com.garrilia.wine36519;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.SplashActivity;
import com.garrilia.wine36519.utils.PreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1-5: the intro, the update offer, the tabs, exit and tab jumps. */
public class LaunchTest extends AppTestBase {

    @Test
    public void job1_walkTheIntroIntoTheApp() {
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(View.GONE, splash.findViewById(R.id.tv_sure).getVisibility());
        ((ViewPager) splash.findViewById(R.id.vp_splash)).setCurrentItem(2);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_sure).getVisibility());
        click(splash, R.id.tv_sure);
        MainActivity main = follow(splash, MainActivity.class);
        assertTrue(PreferencesUtils.getBoolean(app(), "is_first_start_app"));
        assertTrue(main.findViewById(R.id.navigation).isShown());
    }
}
