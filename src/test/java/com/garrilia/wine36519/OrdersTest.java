/*
 * Covers the order list tabs, their row actions, an order's detail page, paying from the list and
 * tracking. Orders come from static helpers: order runs PurchaseTest's confirm-and-cashier flow,
 * pickupOrder posts straight to the API, and both return the backend's latest order id. detail and
 * orderTab open screens the way the app does, with an Order extra or with MainActivity's tab
 * extras. The statuses asserted here are 0 unpaid, 1 paid, 2 received and 4 cancelled.
 */
package com.garrilia.wine36519;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.order.OrderDetailActivity;
import com.garrilia.wine36519.activity.order.OrderFollowActivity;
import com.garrilia.wine36519.activity.order.PayOrderActivity;
import com.garrilia.wine36519.adapter.OrderAdapter;
import com.garrilia.wine36519.adapter.OrderFollowAdapter;
import com.garrilia.wine36519.adapter.OrderProductAdapter;
import com.garrilia.wine36519.bean.Order;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 52-62: the order list, its actions, an order's detail and tracking. */
public class OrdersTest extends AppTestBase {

    /** An order bought as a user would (store 1, delivery, one bottle), paid from the wallet if asked. */
    static int order(boolean paid) {
        // With paid false the order is left unpaid at status 0. With paid true the wallet pays
        // with 123456, and the success screen's intent is taken off the queue so it is not
        // mistaken for a screen started later.
        PayOrderActivity pay = PurchaseTest.toCashier();
        if (paid) {
            click(pay, R.id.cl_wallet);
            click(pay, R.id.tv_to_pay);
            PurchaseTest.enterPayPassword("123456");
            idleUntil("paid", () -> shadowOf(pay).peekNextStartedActivity() != null);
            shadowOf(pay).getNextStartedActivity();
        }
        return backend.latestOrderId();
    }

    /** A pickup order at store 1 placed through the API, as from another device; its id. */
    static int pickupOrder(int goodsId, int number) throws java.io.IOException {
        // type=1 is the pickup type that job40to45 also sees after choosing self pickup; goodsList
        // is a one-item JSON array, URL-encoded as a form value, so goodsId 5 and number 2 send
        // [{"goodsId":5,"number":2}].
        api("POST", "/order/create", "type=1&storeId=1&goodsType=0&phone=" + PHONE + "&goodsList="
                + java.net.URLEncoder.encode("[{\"goodsId\":" + goodsId + ",\"number\":" + number + "}]", "UTF-8"));
        return backend.latestOrderId();
    }

    /** The order's detail page, opened with the order as a list hands it on. */
    static OrderDetailActivity detail(int orderId) {
        // Gson maps the backend's order JSON onto the app's Order bean, which is passed under the
        // extra key selected order.
        Order order = new com.google.gson.Gson().fromJson(backend.order(orderId), Order.class);
        return start(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("selected order", order));
    }

    static MainActivity orderTab(int subTab) {
        Intent intent = new Intent(app(), MainActivity.class).putExtra("show_fragment_position", 3)
                .putExtra("show_order_fragment_position", subTab);
        MainActivity main = start(MainActivity.class, intent);
        // Returns only after at least one OrderAdapter row appears, so it suits tabs that hold an
        // order; subTab goes out as show_order_fragment_position.
        idleUntil("orders", () -> rows(main.getWindow().getDecorView(), OrderAdapter.class) > 0);
        settle();
        return main;
    }

    @Test
    public void job52to55_listByStateConfirmReceiptAndCancel() {
        int paid = order(true);
        int unpaid = order(false);
        MainActivity main = orderTab(2);
        RecyclerView waiting = list(main.getWindow().getDecorView(), OrderAdapter.class);
        // The sub-tab at index 2 lists only the paid order, not the unpaid one made just before
        // it.
        assertEquals(1, waiting.getAdapter().getItemCount());
        press(row(waiting, 0).findViewById(R.id.tv_take_delivery));
        idleUntil("received", () -> backend.order(paid).get("status").getAsInt() == 2);

        // the list offers only 支付 on an unpaid order; 取消订单 is on its detail page
        MainActivity toPay = orderTab(1);
        // The row itself opens the detail page, where the cancel needs a confirmation before the
        // order reaches status 4.
        press(row(list(toPay.getWindow().getDecorView(), OrderAdapter.class), 0));
        OrderDetailActivity detail = follow(toPay, OrderDetailActivity.class);
        click(detail, R.id.tv_cancel);
        confirmDialog();
        idleUntil("cancelled", () -> backend.order(unpaid).get("status").getAsInt() == 4);
    }

    @Test
    public void job53_payAnUnpaidOrderFromTheList() {
        int unpaid = order(false);
        MainActivity main = orderTab(1);
        press(row(list(main.getWindow().getDecorView(), OrderAdapter.class), 0).findViewById(R.id.tv_pay));
        // button3 in the dialog that the pay button opens leads to the pay password dialog, which
        // is filled in next.
        press(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button3));
        PurchaseTest.enterPayPassword("123456");
        idleUntil("paid", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(1, backend.order(unpaid).get("status").getAsInt());
        com.garrilia.wine36519.activity.order.PaySuccessActivity done = follow(main, com.garrilia.wine36519.activity.order.PaySuccessActivity.class);
        click(done, R.id.tv_view_order);
        OrderDetailActivity detail = follow(done, OrderDetailActivity.class);
        // The wait compares the detail page's order number with the backend's; tv_continue then
        // asks for the home tab, position 0.
        idleUntil("its detail", () -> text(detail, R.id.tv_order_number).equals(backend.order(unpaid).get("orderNumber").getAsString()));
        click(done, R.id.tv_continue);
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(0, home.getIntExtra("show_fragment_position", -1));
    }

    @Test
    public void job56_deleteAClosedOrder() throws Exception {
        int unpaid = order(false);
        // Cancelling through the API closes the new order before the all tab, index 0, is opened.
        api("PUT", "/order/cancel/" + unpaid, null);
        MainActivity all = orderTab(0);
        press(row(list(all.getWindow().getDecorView(), OrderAdapter.class), 0).findViewById(R.id.tv_delete));
        confirmDialog();
        // A latest order id of 0 is taken to mean that no order is left.
        idleUntil("deleted", () -> backend.latestOrderId() == 0);
    }

    @Test
    public void job62_navigateToThePickupStoreWithBaidu() throws Exception {
        login();
        int pickup = pickupOrder(1, 1);
        // Installing a bare PackageInfo for the map app in the shadow package manager makes it
        // appear installed, so the map choice dialog can offer it.
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app().getPackageManager()).installPackage(baidu);
        OrderDetailActivity detail = detail(pickup);
        settle();
        click(detail, R.id.btn_map);
        press(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_bd_map));
        Intent navigate = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navigate.getPackage());

        // store 1 at 37.1144,79.9225 (GCJ-02) is 37.1206,79.9289 in BD-09
        assertTrue(navigate.getDataString().contains("latlng:37.1206"));
        assertTrue(navigate.getDataString().contains(",79.9289"));
    }

    @Test
    public void job59to61_openAnOrderAndTrackIt() throws Exception {
        int paid = order(true);
        MainActivity main = orderTab(0);
        press(row(list(main.getWindow().getDecorView(), OrderAdapter.class), 0));
        OrderDetailActivity detail = follow(main, OrderDetailActivity.class);
        idleUntil("detail", () -> text(detail, R.id.tv_order_number).equals(backend.order(paid).get("orderNumber").getAsString()));
        click(detail, R.id.tv_view_detail);
        OrderFollowActivity follow = follow(detail, OrderFollowActivity.class);
        // The paid order's tracking page must list exactly two trace rows.
        idleUntil("trace", () -> rows(follow.getWindow().getDecorView(), OrderFollowAdapter.class) == 2);

        // ordinary store goods show the price they are charged: 2 x 精酿小麦啤酒 at 12.00, not its promotion's 9.90
        OrderDetailActivity beerDetail = detail(pickupOrder(5, 2));
        idleUntil("its goods", () -> rows(beerDetail.getWindow().getDecorView(), OrderProductAdapter.class) == 1);
        View line = row(list(beerDetail.getWindow().getDecorView(), OrderProductAdapter.class), 0);
        assertEquals("12.00", ((TextView) line.findViewById(R.id.tv_price)).getText().toString());
    }
}
