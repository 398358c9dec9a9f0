/*
 * Opens the main screen on its sale tab or its cart tab and checks that promotion goods and store
 * carts reach the backend's per-user carts and then lead to the order confirmation screen with the
 * right extras. sale() readies the sale tab, and saleTab reaches one of its two pager pages.
 * swipeLeft drags a cart row to reveal its delete button. Tests read the carts as JSON keyed first
 * by a string and then by goods id.
 */
package com.garrilia.wine36519;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.home.ConfirmOrderActivity;
import com.garrilia.wine36519.activity.home.StoreDetailActivity;
import com.garrilia.wine36519.adapter.HomeCartAdapter;
import com.garrilia.wine36519.adapter.HomeCartDetailAdapter;
import com.garrilia.wine36519.adapter.SaleGoodsAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27-38: the sale tab and the cart tab. */
public class SaleCartTest extends AppTestBase {

    /**
     * Looks up a pager page inside the fragment in R.id.fragment by the tag FragmentPagerAdapter
     * gives its pages, android:switcher:<pager id>:<position>. For a page that has not been
     * created yet there is no fragment, so the call throws a NullPointerException.
     */
    static View saleTab(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.pager);
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        return page.getView();
    }

    /**
     * Position 1 opens the sale tab. The waits need both pages of the pager and at least one
     * promotion row before settle, so every caller starts on a filled list.
     */
    static MainActivity sale() {
        HomeTest.placeDeviceInHotan();
        login();
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("show_fragment_position", 1));
        idleUntil("promotions", () -> main.findViewById(R.id.pager) != null && ((ViewPager) main.findViewById(R.id.pager)).getAdapter() != null
                && ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount() == 2);
        idleUntil("promotion goods", () -> rows(saleTab(main, 0), SaleGoodsAdapter.class) > 0);
        settle();
        return main;
    }

    @Test
    public void job27to30and32_addPromotionGoodsAndCheckOut() {
        MainActivity main = sale();
        View tab = saleTab(main, 0);
        RecyclerView goods = list(tab, SaleGoodsAdapter.class);
        // 限时特价: 霞多丽 and 精酿小麦啤酒, each under its brand's header
        assertEquals(4, goods.getAdapter().getItemCount());
        // Row 3 is the second good under its header; one tap adds a bottle, and the tab's total
        // must read ¥9.90.
        press(row(goods, 3).findViewById(R.id.iv_add));
        idleUntil("the total", () -> ((android.widget.TextView) find(tab, R.id.tv_total)).getText().toString().equals("¥9.90"));
        // In the backend the bottle sits under cart key 2:101 as goods 5 with count 1.
        assertTrue(backend.user(PHONE).getAsJsonObject("carts").toString().contains("\"2:101\":{\"5\":1}"));
        settle();
        press(tab.findViewById(R.id.tv_settle));
        // peek leaves the started intent queued, so getNextStartedActivity can take it afterwards.
        idleUntil("confirm", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen must be told goods type 2 and promotion 1.
        assertEquals(2, confirm.getIntExtra("goods_type", -1));
        assertEquals(1, confirm.getIntExtra("promotion_id", -1));
    }

    @Test
    public void job29_searchWithinThePromotions() {
        MainActivity main = sale();
        type(main, R.id.et_search, "啤酒");
        // Each good stands under a header, so two rows left means one good and its header.
        idleUntil("only the beer", () -> rows(saleTab(main, 0), SaleGoodsAdapter.class) == 2);
    }

    @Test
    public void job31_aPromotionProductAddsToThePromotionCart() {
        MainActivity main = sale();
        // Row 1 is the first good under the first header; its product screen must show the offer,
        // 88.00, as the price.
        press(row(list(saleTab(main, 0), SaleGoodsAdapter.class), 1));
        com.garrilia.wine36519.activity.home.ProductDetailActivity product = follow(main, com.garrilia.wine36519.activity.home.ProductDetailActivity.class);
        idleUntil("details", () -> text(product, R.id.tv_name).equals("霞多丽干白葡萄酒"));
        assertEquals("the offer is the price", "88.00", text(product, R.id.tv_price));
        click(product, R.id.iv_add);
        // Adding there must land in the same promotion cart key, as goods 2.
        idleUntil("in the promotion cart", () -> backend.user(PHONE).getAsJsonObject("carts").toString().contains("\"2:101\":{\"2\":1}"));
    }

    @Test
    public void job32_noStoreHasThePromotionGoods() throws Exception {
        HomeTest.placeDeviceInHotan();
        login();
        for (int i = 0; i < 5; i++) {
            // Five bottles of goods 6 at store 2, type 2, go into the cart before the screen
            // opens.
            api("PUT", "/shoppingCart/add", "goodsId=6&storeId=2&type=2");
        }
        MainActivity main = sale();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1, false);
        idleUntil("名酒专场", () -> rows(saleTab(main, 1), SaleGoodsAdapter.class) > 0);
        settle();
        press(saleTab(main, 1).findViewById(R.id.tv_settle));
        // Settling on the second page must then show the 库存不足 toast.
        idleUntil("no store", () -> "库存不足".equals(toast()));
    }

    @Test
    public void job33to38_theCartByStore() throws Exception {
        login();
        // Goods 1 and 4 go to store 1 and goods 5 to store 2, so the cart tab (position 2) shows
        // two store rows and 共3瓶酒.
        api("PUT", "/shoppingCart/add", "goodsId=1&storeId=1&type=0");
        api("PUT", "/shoppingCart/add", "goodsId=4&storeId=1&type=0");
        api("PUT", "/shoppingCart/add", "goodsId=5&storeId=2&type=0");
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("show_fragment_position", 2));
        idleUntil("cart", () -> rows(main.getWindow().getDecorView(), HomeCartAdapter.class) == 2);
        assertEquals("共3瓶酒", text(main, R.id.tv_count));
        View store = row(list(main.getWindow().getDecorView(), HomeCartAdapter.class), 0);
        RecyclerView items = list(store, HomeCartDetailAdapter.class);
        // Adding to item 1 of store 1 must show 2 on screen and a count of 2 in cart key 0:1.
        press(row(items, 1).findViewById(R.id.iv_add));
        idleUntil("one more shown", () -> "2".equals(numberOn(items, 1)));
        assertTrue(backend.user(PHONE).getAsJsonObject("carts").getAsJsonObject("0:1").toString().contains(":2"));
        // Swiping row 0 reveals its delete button, and deleting leaves a single entry in key 0:1.
        swipeLeft(items, row(items, 0));
        press(row(items, 0).findViewById(R.id.tv_delete));
        idleUntil("deleted", () -> backend.user(PHONE).getAsJsonObject("carts").getAsJsonObject("0:1").size() == 1);
        View kept = row(list(main.getWindow().getDecorView(), HomeCartAdapter.class), 0);
        press(((CheckBox) kept.findViewById(R.id.cb_store)));
        settle();
        // The store row is fetched again after each change, because the list may have redrawn it.
        kept = row(list(main.getWindow().getDecorView(), HomeCartAdapter.class), 0);
        assertTrue(((android.widget.TextView) kept.findViewById(R.id.tv_total)).getText().toString().contains("50.00"));
        // the other store's last bottle goes; the list redraws and this store keeps its own total
        RecyclerView other = list(row(list(main.getWindow().getDecorView(), HomeCartAdapter.class), 1), HomeCartDetailAdapter.class);
        swipeLeft(other, row(other, 0));
        press(row(other, 0).findViewById(R.id.tv_delete));
        idleUntil("one store left", () -> rows(main.getWindow().getDecorView(), HomeCartAdapter.class) == 1);
        kept = row(list(main.getWindow().getDecorView(), HomeCartAdapter.class), 0);
        assertTrue(((android.widget.TextView) kept.findViewById(R.id.tv_total)).getText().toString().contains("50.00"));
        press(kept.findViewById(R.id.tv_settle));
        // There is no wait here: the settle press must already have started the confirm screen.
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        press(kept.findViewById(R.id.tv_store_name));
        idleUntil("store", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent storePage = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), storePage.getComponent().getClassName());
        // The store handed to the store page must carry distance 0.
        assertEquals(0, ((com.garrilia.wine36519.bean.Store) storePage.getParcelableExtra("selected_store")).getDistance());
    }

    /** A finger drags the row to the left across the list, as a user opens a cart row's delete menu. */
    static void swipeLeft(RecyclerView list, View row) {
        // The drag starts 10 px inside the row's right edge, at half the row's height.
        float x = row.getRight() - 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The events go to the list, not the row: a down, then five moves 80 px further left at 10
        // ms steps, then an up 400 px left of the start at 60 ms.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x - 80 * i, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x - 400, y, 0));
    }
}
