/*
 * Opens the search and store screens against the backend and checks what they show and what they
 * write: the search history, a store's goods per tab, its cart with a stock limit, a sold-out
 * mark, a product's quantity sheet and its reviews. openStore builds the store screen from the
 * JSON that PurchaseTest.store gives, which storeOf turns into the app's Store bean, and then
 * waits for goods. goodsOfTab reaches one pager page's goods list, and count reads a list's size.
 */
package com.garrilia.wine36519;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garrilia.wine36519.activity.home.ConfirmOrderActivity;
import com.garrilia.wine36519.activity.home.HomeSearchActivity;
import com.garrilia.wine36519.activity.home.ProductDetailActivity;
import com.garrilia.wine36519.activity.home.StoreDetailActivity;
import com.garrilia.wine36519.activity.home.ViewCommentActivity;
import com.garrilia.wine36519.bean.Store;
import com.garrilia.wine36519.bean.StoreGood;
import com.garrilia.wine36519.view.TagCloudLayout;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-26: search, a store's goods and its cart, a product. */
public class StoreTest extends AppTestBase {

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so waits can poll a screen that is still
        // loading.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static StoreDetailActivity openStore(int storeId) {
        Intent intent = new Intent(app(), StoreDetailActivity.class);
        intent.putExtra("selected_store", storeOf(storeId));
        StoreDetailActivity activity = start(StoreDetailActivity.class, intent);
        // The goods list may not exist yet or may still be empty, so the wait checks both.
        idleUntil("goods", () -> activity.findViewById(R.id.rcv_goods) != null && count(activity.findViewById(R.id.rcv_goods)) > 0);
        return activity;
    }

    /** A Store as the app gets it from the stand-in. */
    static Store storeOf(int storeId) {
        return new com.google.gson.Gson().fromJson(PurchaseTest.store(storeId), Store.class);
    }

    @Test
    public void job15to17_searchByKeywordAndOpenAStore() {
        login();
        HomeSearchActivity search = start(HomeSearchActivity.class, null);
        TagCloudLayout hot = search.findViewById(R.id.tcl_hot);
        // Three hot keywords must load. After the second is pressed, three stores must show and
        // the backend's search history must hold 啤酒.
        idleUntil("hot keywords", () -> hot.getChildCount() == 3);
        press(hot.getChildAt(1));
        RecyclerView stores = search.findViewById(R.id.rcv_store);
        idleUntil("stores selling beer", () -> count(stores) == 3);
        assertTrue(backend.user(PHONE).getAsJsonArray("history").toString().contains("啤酒"));
        press(row(stores, 0));
        idleUntil("store screen", () -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(StoreDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job18to22_browseAddWithTheStockLimitAndCheckOut() {
        login();
        StoreDetailActivity store = openStore(1);
        ViewPager pager = store.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        RecyclerView goods = store.findViewById(R.id.rcv_goods);
        int before = count(goods);
        ((EditText) store.findViewById(R.id.et_search)).setText("五粮");
        // Filtering by 五粮 must shrink the list without emptying it, and clearing the text restores
        // the earlier count.
        idleUntil("filtered", () -> count(goods) < before && count(goods) > 0);
        ((EditText) store.findViewById(R.id.et_search)).setText("");
        idleUntil("all again", () -> count(goods) == before);
        // 洋酒 tab: 单一麦芽威士忌, 2 in stock at store 1
        pager.setCurrentItem(2, false);
        RecyclerView whisky = goodsOfTab(store, 2);
        idleUntil("whisky", () -> count(whisky) == 2);
        settle();
        // Each tap adds one bottle at 468, so the total goes 468 then 936. The stock is 2, so the
        // third tap must toast 库存不足, and the backend count for goods 6 in cart key 0:1 stays at 2.
        for (String total : new String[]{"468", "936"}) {
            press(row(whisky, 1).findViewById(R.id.iv_add));
            idleUntil("added", () -> text(store, R.id.tv_total).contains(total));
        }
        press(row(whisky, 1).findViewById(R.id.iv_add));
        assertEquals("库存不足", toast());
        assertEquals(2, backend.user(PHONE).getAsJsonObject("carts").getAsJsonObject("0:1").get("6").getAsInt());
        click(store, R.id.iv_cart);
        View line = row(list(store.getWindow().getDecorView(), com.garrilia.wine36519.adapter.CartAdapter.class), 0);
        // The cart sheet's first row must be no taller than dimen_100.
        assertTrue("a cart row fits the height the sheet gives it", line.getHeight() <= store.getResources().getDimensionPixelSize(R.dimen.dimen_100));
        // Removing one bottle in the sheet brings the total back to 468, and the confirm screen
        // then receives a line with number 1.
        press(line.findViewById(R.id.iv_sub));
        idleUntil("one left", () -> text(store, R.id.tv_total).contains("468"));

        click(store, R.id.tv_settle);
        Intent confirm = shadowOf(store).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        ArrayList<StoreGood> goodsToBuy = confirm.getParcelableArrayListExtra("selected_goods_list");
        assertEquals(1, goodsToBuy.get(0).getNumber());
    }

    static RecyclerView goodsOfTab(StoreDetailActivity store, int tab) {
        ViewPager pager = store.findViewById(R.id.pager);
        // Unlike the sale tab's pages, these pages sit in the activity's own fragment manager,
        // under the same android:switcher tag form.
        return store.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab)
                .getView().findViewById(R.id.rcv_goods);
    }

    @Test
    public void job19_aSoldOutProductIsListedAsSoldOut() {
        login();
        StoreDetailActivity store = openStore(2);
        ((ViewPager) store.findViewById(R.id.pager)).setCurrentItem(4, false);
        settle();
        RecyclerView wine = goodsOfTab(store, 4);
        idleUntil("wines", () -> count(wine) > 0);
        boolean soldOut = false;
        // Every row is scanned, and soldOut keeps the value of the last row whose name starts with
        // 霞多丽. A row whose tv_name is missing or is not a TextView is passed over.
        for (int i = 0; i < count(wine); i++) {
            View name = row(wine, i).findViewById(R.id.tv_name);
            if (name instanceof android.widget.TextView && ((android.widget.TextView) name).getText().toString().startsWith("霞多丽")) {
                soldOut = "已售罄".equals(numberOn(wine, i));
            }
        }
        assertTrue("霞多丽 listed as sold out at store 2", soldOut);
    }

    @Test
    public void job23to26_aProductItsQuantityBuyNowAndComments() throws Exception {
        login();
        // from another device the member buys 清香二锅头 at store 1, takes it and reviews it
        com.google.gson.JsonObject bought = backend.order(OrdersTest.pickupOrder(4, 1));
        api("POST", "/payment/member/toPay", "body=订单&payPassword=123456&orderNumber=" + bought.get("orderNumber").getAsString()
                + "&totalAmount=" + bought.get("actualPrice").getAsString());
        api("PUT", "/order/confirmReceipt/" + bought.get("orderId").getAsInt(), null);
        api("POST", "/evaluate/create", "orderId=" + bought.get("orderId").getAsInt() + "&storeId=1&orderScore=5&evaluateList="
                + java.net.URLEncoder.encode("[{\"goodsId\":4,\"score\":5,\"content\":\"清爽顺口\"}]", "UTF-8"));
        StoreDetailActivity store = openStore(1);
        RecyclerView goods = goodsOfTab(store, 0);
        // Row 3 of the first tab is that product.
        press(row(goods, 3));
        ProductDetailActivity product = follow(store, ProductDetailActivity.class);
        idleUntil("details", () -> text(product, R.id.tv_name).equals("清香二锅头 42 度"));
        click(product, R.id.iv_add);
        // iv_add on the page puts one in the cart. The sheet's own plus then raises it to 2, and
        // 确认 closes the sheet.
        idleUntil("one in cart", () -> text(product, R.id.tv_num).equals("1"));
        click(product, R.id.tv_add_to_cart);
        click(product, R.id.iv_add_pop);
        idleUntil("two in the sheet", () -> text(product, R.id.tv_num_pop).equals("2"));
        click(product, R.id.tv_confirm);
        assertFalse("确认 closes the sheet", ((com.flipboard.bottomsheet.BottomSheetLayout) find(product, R.id.bsl)).isSheetShowing());
        // Buy now must open the confirm screen, and the review list must show only the one review.
        click(product, R.id.tv_buy_immediately);
        Intent buy = shadowOf(product).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        click(product, R.id.tv_view_comment);
        ViewCommentActivity comments = follow(product, ViewCommentActivity.class);
        idleUntil("the review", () -> count(comments.findViewById(R.id.rcv_comment)) == 1);
        assertEquals("清爽顺口", ((android.widget.TextView) row(comments.findViewById(R.id.rcv_comment), 0).findViewById(R.id.tv_comment)).getText().toString());
    }
}
