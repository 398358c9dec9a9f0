/*
 * Covers the home tab: showing and choosing the delivery location, banners, nearby stores, the
 * unread badge and the shortcut buttons. placeDeviceInHotan is shared with the other test classes.
 * It grants location and storage permissions, feeds one GPS fix to the location manager and makes
 * the map client's geocoder answer with one address. openHome calls it, starts MainActivity and
 * waits until the store list has rows, so each home test begins with a located device and loaded
 * stores. The location picker runs as its own activity, and its result intent is handed back to
 * MainActivity by hand.
 */
package com.garrilia.wine36519;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.amap.api.location.AMapLocationClient;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.WebViewActivity;
import com.garrilia.wine36519.activity.home.GetLocationActivity;
import com.garrilia.wine36519.activity.home.MessageActivity;
import com.garrilia.wine36519.activity.home.StoreDetailActivity;
import com.garrilia.wine36519.activity.home.StoreListActivity;
import com.garrilia.wine36519.activity.home.WineClassifyActivity;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.fragment.HomeFragment;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.yyydjk.library.BannerLayout;

import org.junit.Test;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6-14: the home tab. */
public class HomeTest extends AppTestBase {

    /** A device in Hotan: a fix from the location manager, named by the geocoder. */
    static void placeDeviceInHotan() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.1100);
        fix.setLongitude(79.9300);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fix is simulated only after the GPS provider has been enabled.
        shadowOf(manager).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("新疆维吾尔自治区");
        address.setLocality("和田市");
        address.setFeatureName("团结广场");
        address.setLatitude(37.1100);
        address.setLongitude(79.9300);
        // The geocoder returned for the map client answers any lookup with this one address, whose
        // feature name is what the home screen shows.
        shadowOf(AMapLocationClient.geocoder(app())).setFromLocation(Collections.singletonList(address));
    }

    static HomeFragment home(MainActivity main) {
        // The home fragment sits in the container with id fragment; the cast holds only while the
        // home tab is showing.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static MainActivity openHome() {
        placeDeviceInHotan();
        MainActivity main = start(MainActivity.class, null);
        idleUntil("stores", () -> ((RecyclerView) main.findViewById(R.id.rcv_store)).getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void job6_showsWhereTheDeviceIs() {
        MainActivity main = openHome();
        idleUntil("location name", () -> text(main, R.id.tv_location).equals("团结广场"));
        // The latitude is stored as text, so 37.1100 is kept as "37.11".
        assertEquals("37.11", PreferencesUtils.getString(app(), "current_latitude"));
    }

    @Test
    public void job7_pickTheCurrentPositionAsDeliveryLocation() {
        MainActivity main = openHome();
        click(main, R.id.tv_location);
        // The picker is started for a result; the test starts it itself and later feeds its result
        // back.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        GetLocationActivity location = start(GetLocationActivity.class, pick);
        idleUntil("current position", () -> text(location, R.id.tv_current_position).equals("团结广场"));
        click(location, R.id.tv_current_position);
        // receiveResult hands the picker's result intent to the home screen, which updates its
        // label.
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertEquals("团结广场", text(main, R.id.tv_location));
    }

    @Test
    public void job7_pickASavedAddressOrACity() {
        login();
        MainActivity main = openHome();
        click(main, R.id.tv_location);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        GetLocationActivity location = start(GetLocationActivity.class, pick);
        click(location, R.id.tv_city);
        android.widget.ListView cities = location.findViewById(R.id.lv_city);
        // The full city list is expected, with more than 30 entries.
        assertTrue(cities.getAdapter().getCount() > 30);
        // -1 marks the city as not yet found; the loop keeps the index whose name matches.
        int urumqi = -1;
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if (((com.lljjcoder.style.citylist.sortlistview.SortModel) cities.getAdapter().getItem(i)).getName().equals("乌鲁木齐市")) {
                urumqi = i;
            }
        }
        // Choosing a city updates the city label, after which the saved addresses load with one
        // row.
        cities.performItemClick(null, urumqi, urumqi);
        assertEquals("乌鲁木齐市", text(location, R.id.tv_city));
        idleUntil("saved addresses", () -> rows(location.getWindow().getDecorView(), com.garrilia.wine36519.adapter.AddressAdapter.class) == 1);
        press(row(list(location.getWindow().getDecorView(), com.garrilia.wine36519.adapter.AddressAdapter.class), 0));
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, shadowOf(location).getResultIntent());
        // The saved address, not the city, becomes the home location.
        assertEquals("团结广场 3 号楼", text(main, R.id.tv_location));
    }

    @Test
    public void job8_aBannerOpensItsArticle() {
        MainActivity main = openHome();
        BannerLayout banner = main.findViewById(R.id.banner);
        // The banner's first child holds the pages; the test waits until it has any.
        idleUntil("banners", () -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        press(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        WebViewActivity article = follow(main, WebViewActivity.class);
        WebView web = article.findViewById(R.id.web_view);
        // Until a page loads, the last load is null and String.valueOf gives "null", which never
        // matches.
        idleUntil("article", () -> String.valueOf(shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(web).getLastLoadDataWithBaseURL().data).contains("葡萄酒节"));
    }

    @Test
    public void job9to11_nearbyStoresOpenAndListAll() {
        login();
        MainActivity main = openHome();
        RecyclerView stores = main.findViewById(R.id.rcv_store);
        // Three stores are listed before the reload.
        assertEquals(3, stores.getAdapter().getItemCount());
        // a pull reloads the stores from the shop
        PurchaseTest.store(1).addProperty("name", "和田旗舰总店");
        // and 古江巴格店 moves beyond delivery: the row that showed its delivery time shows none
        PurchaseTest.store(2).addProperty("lat", 40.0);
        PurchaseTest.store(2).addProperty("lng", 85.0);
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) main.findViewById(R.id.srl)).autoRefresh();
        settle();
        idleUntil("stores reloaded", () -> "和田旗舰总店".equals(((android.widget.TextView) row(stores, 0).findViewById(R.id.tv_name)).getText().toString()));
        View far = row(stores, 1);
        assertEquals("和田古江巴格店", ((android.widget.TextView) far.findViewById(R.id.tv_name)).getText().toString());
        // Row 1 still holds the same store after the reload, so its empty time comes from
        // rebinding that row.
        assertEquals("", ((android.widget.TextView) far.findViewById(R.id.tv_time)).getText().toString());
        press(row(stores, 0));
        idleUntil("store screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The tapped row passes its store as a parcelable, and its new name shows that the renamed
        // store was loaded.
        Store nearest = shadowOf(main).getNextStartedActivity().getParcelableExtra("selected_store");
        assertEquals("和田旗舰总店", nearest.getName());

        click(main, R.id.tv_more_store);
        StoreListActivity all = follow(main, StoreListActivity.class);
        idleUntil("all stores", () -> ((RecyclerView) all.findViewById(R.id.rcv_store)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void job12_theNearestStore() {
        login();
        MainActivity main = openHome();
        click(main, R.id.tv_store_near);
        idleUntil("store screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        StoreDetailActivity store = follow(main, StoreDetailActivity.class);
        // Store 1 is expected as the nearest to the fix.
        assertEquals(1, ((Store) store.getIntent().getParcelableExtra("selected_store")).getStoreId());
    }

    @Test
    public void job13_theUnreadBadgeCountsMessages() {
        login();
        MainActivity main = openHome();
        idleUntil("badge", () -> main.findViewById(R.id.tv_message_unread).getVisibility() == View.VISIBLE);
        // Two unread messages give the badge its count.
        assertEquals("2", text(main, R.id.tv_message_unread));
    }

    @Test
    public void job14_shortcutsOpenTheirScreens() {
        MainActivity main = openHome();
        click(main, R.id.iv_message);
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.tv_spirit);
        Intent classify = shadowOf(main).getNextStartedActivity();
        assertEquals(WineClassifyActivity.class.getName(), classify.getComponent().getClassName());
        // The spirits shortcut passes classification 15 to the category screen.
        assertEquals(15, classify.getIntExtra("selected_classification_id", 0));
    }
}
