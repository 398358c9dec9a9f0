/*
 * Drives the launch flow through Robolectric: each test starts an activity, acts on views by id,
 * and checks visibility, dialogs, toasts, a stored preference or the next started intent. The
 * tests share one backend object, whose newest version job2 edits and then puts back. job3 and
 * job5 check how MainActivity picks a bottom tab, either through an extra it sends to
 * LoginActivity or through extras it receives.
 */
package com.garrilia.wine36519;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.SplashActivity;
import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.fragment.CartFragment;
import com.garrilia.wine36519.fragment.HomeOrderFragment;
import com.garrilia.wine36519.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-5: the intro, the update offer, the tabs, exit and tab jumps. */
public class LaunchTest extends AppTestBase {

    @Test
    public void job1_walkTheIntroIntoTheApp() {
        SplashActivity splash = start(SplashActivity.class, null);
        // On a fresh start the confirm button is hidden; moving the pager to index 2, its third
        // page, must make it visible.
        assertEquals(View.GONE, splash.findViewById(R.id.tv_sure).getVisibility());
        ((ViewPager) splash.findViewById(R.id.vp_splash)).setCurrentItem(2);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_sure).getVisibility());
        click(splash, R.id.tv_sure);
        MainActivity main = follow(splash, MainActivity.class);
        // Confirming the intro stores the flag as true and lands on the main screen with its
        // bottom navigation showing.
        assertTrue(PreferencesUtils.getBoolean(app(), "is_first_start_app"));
        assertTrue(main.findViewById(R.id.navigation).isShown());
    }

    @Test
    public void job2_aNewerVersionIsOfferedAndTheSameIsNot() {
        start(MainActivity.class, null);
        // The backend's newest versionCode is 2 at first, so an offer must appear and its message
        // must name 1.1.
        idleUntil("update dialog", () -> updateOffer() != null);
        assertTrue(shadowOf(updateOffer()).getMessage().toString().contains("1.1"));

        // Clearing the shadow's dialog record stops the first launch's offer from being read
        // again; with versionCode 1 the second launch must show none.
        ShadowAlertDialog.reset();
        backend.data().getAsJsonObject("newestVersion").addProperty("versionCode", 1);
        try {
            start(MainActivity.class, null);
            settle();
            assertNull(updateOffer());
        } finally {
            // Putting versionCode 2 back in finally keeps the shared backend data as later tests
            // expect it, even when an assertion above fails.
            backend.data().getAsJsonObject("newestVersion").addProperty("versionCode", 2);
        }
    }

    /**
     * Returns null for a ProgressDialog, because that class extends AlertDialog and a loading
     * spinner would otherwise pass for the update offer.
     */
    private static AlertDialog updateOffer() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || dialog instanceof android.app.ProgressDialog ? null : dialog;
    }

    @Test
    public void job3_cartAndOrderTabsWaitForLogin() {
        HomeTest.placeDeviceInHotan();
        MainActivity main = start(MainActivity.class, null);
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // While logged out, selecting the cart starts LoginActivity for a result instead of
        // switching tabs; the extra value 2 names the tab to come back to.
        nav.setSelectedItemId(R.id.navigation_cart);
        idleUntil("login screen", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(2, toLogin.getIntExtra("selected_fragment_id", -1));

        login();
        nav.setSelectedItemId(R.id.navigation_order);
        idleUntil("order tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof HomeOrderFragment);
        nav.setSelectedItemId(R.id.navigation_cart);
        idleUntil("cart tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CartFragment);
        assertEquals("购物车", text(main, R.id.tv_title));
        // the me tab's answers that arrive once another tab has taken its place find no views
        nav.setSelectedItemId(R.id.navigation_personal);
        // Running pending transactions after each selection makes the sale tab replace the me tab
        // before its requests answer; settle then delivers those answers, and the test passes if
        // none throws.
        main.getSupportFragmentManager().executePendingTransactions();
        nav.setSelectedItemId(R.id.navigation_sale);
        main.getSupportFragmentManager().executePendingTransactions();
        settle();

        // a tab's check still under way when the screen is left brings no change after its state is saved
        org.robolectric.android.controller.ActivityController<MainActivity> leaving = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) leaving.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_order);
        // The order tab's check is still running when the activity is paused, stopped and saved;
        // settle lets it finish, and the test passes only if nothing it does then throws.
        leaving.pause().stop().saveInstanceState(new android.os.Bundle());
        settle();
    }

    @Test
    public void job4_backTwiceLeaves() {
        MainActivity main = start(MainActivity.class, null);
        // Both presses come straight after each other: the first only shows the 再按一次退出 toast, and
        // the second finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(toast().startsWith("再按一次退出"));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void job5_otherScreensJumpToATab() {
        login();
        // Position 3 selects the order tab and 5 is handed on as its sub-tab; logging in first
        // avoids the login detour seen in job3.
        Intent intent = new Intent(app(), MainActivity.class).putExtra("show_fragment_position", 3)
                .putExtra("show_order_fragment_position", 5);
        MainActivity main = start(MainActivity.class, intent);
        idleUntil("order tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof HomeOrderFragment);
        assertEquals(R.id.navigation_order, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
    }
}
