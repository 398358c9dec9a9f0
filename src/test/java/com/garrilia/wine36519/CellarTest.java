/*
 * Exercises the wine cellar: taking stored wine out for delivery or pickup, storing bought wine
 * and taking it from an order, and the take-out records. takeOut is shared by two tests. It adds
 * two bottles of the first stored wine, confirms through the take-out list and returns the order
 * detail screen that follows. Tests then read the order id from that screen's intent and compare
 * it with the backend's cellar counts and the order's status.
 */
package com.garrilia.wine36519;

import android.support.v7.widget.RecyclerView;

import android.content.Intent;

import com.garrilia.wine36519.activity.home.ConfirmOrderActivity;
import com.garrilia.wine36519.activity.home.GetWineActivity;
import com.garrilia.wine36519.activity.home.WineCellarActivity;
import com.garrilia.wine36519.activity.order.CellarOrderDetailActivity;
import com.garrilia.wine36519.activity.order.GetWineRecordActivity;
import com.garrilia.wine36519.adapter.GetWineRecordAdapter;
import com.garrilia.wine36519.adapter.WineCellarAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 67-71: the wine cellar, taking wine out, the take-out records and a take-out order. */
public class CellarTest extends AppTestBase {

    /** Two bottles of the stored red wine taken out for delivery to the default address. */
    static CellarOrderDetailActivity takeOut() {
        HomeTest.placeDeviceInHotan();
        login();
        WineCellarActivity cellar = start(WineCellarActivity.class, null);
        // Two stored wines are listed before anything is pressed.
        idleUntil("stored wine", () -> rows(cellar.getWindow().getDecorView(), WineCellarAdapter.class) == 2);
        RecyclerView wine = list(cellar.getWindow().getDecorView(), WineCellarAdapter.class);
        // Two presses on the same row put two bottles in the take-out list.
        press(row(wine, 0).findViewById(R.id.iv_add));
        press(row(wine, 0).findViewById(R.id.iv_add));
        click(cellar, R.id.tv_settle);
        idleUntil("take-out screen", () -> shadowOf(cellar).peekNextStartedActivity() != null);
        GetWineActivity getWine = follow(cellar, GetWineActivity.class);
        assertEquals("取酒清单", text(getWine, R.id.tv_title));
        // The default address and the estimated time are filled in asynchronously, so the helper
        // waits for both before confirming.
        idleUntil("address", () -> text(getWine, R.id.tv_receipt_info).contains("李明"));
        idleUntil("delivery time", () -> text(getWine, R.id.tv_delivery_time).startsWith("预计"));
        settle();
        click(getWine, R.id.tv_confirm_get);
        // The alert's sure button confirms the take-out; the screen then opens the order detail.
        press(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        idleUntil("take-out order", () -> shadowOf(getWine).peekNextStartedActivity() != null);
        return follow(getWine, CellarOrderDetailActivity.class);
    }

    @Test
    public void job67to69and71_takeStoredWineOutAndCancel() {
        CellarOrderDetailActivity detail = takeOut();
        // The order id travels in the detail intent; getIntExtra returns 0 when the extra is
        // absent.
        int id = detail.getIntent().getIntExtra("selected_order_id", 0);
        // Taking out two lowers the stored count to 4, and cancelling below returns both, giving
        // 6.
        assertEquals(4, backend.user(PHONE).getAsJsonObject("cellar").get("1").getAsInt());
        idleUntil("order shown", () -> text(detail, R.id.tv_order_status).contains("——"));
        // A newly placed take-out order is expected to have one trace entry.
        idleUntil("its trace", () -> rows(detail.getWindow().getDecorView(), com.garrilia.wine36519.adapter.OrderFollowAdapter.class) == 1);
        click(detail, R.id.tv_cancel);
        confirmDialog();
        // Waits until the backend holds the order at status 4 after the confirmation.
        idleUntil("cancelled", () -> backend.cellarOrder(id).get("status").getAsInt() == 4);
        assertEquals(6, backend.user(PHONE).getAsJsonObject("cellar").get("1").getAsInt());
    }

    @Test
    public void job40and58_storeBoughtWineInTheCellarAndTakeItFromTheOrder() {
        HomeTest.placeDeviceInHotan();
        login();
        // The order line is two bottles at 58, which the price check below depends on.
        ConfirmOrderActivity confirm = PurchaseTest.confirm(1, 0, PurchaseTest.good(7, 1, 2, 58));
        idleUntil("price", () -> text(confirm, R.id.tv_price).contains("元"));
        // tv_stock switches the order to storing in the cellar, which removes the delivery charge.
        click(confirm, R.id.tv_stock);
        // 2 x 58 less 9.5 折, nothing for delivery
        idleUntil("cellar price", () -> text(confirm, R.id.tv_price).equals("110.20元"));
        click(confirm, R.id.tv_submit);
        idleUntil("cashier", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        com.garrilia.wine36519.activity.order.PayOrderActivity pay = follow(confirm, com.garrilia.wine36519.activity.order.PayOrderActivity.class);
        settle();
        // Paying from the wallet asks for the pay password, which the helper enters.
        click(pay, R.id.cl_wallet);
        click(pay, R.id.tv_to_pay);
        PurchaseTest.enterPayPassword("123456");
        // Paid goods appear in the user's cellar under key "7", the good's id.
        idleUntil("in the cellar", () -> backend.user(PHONE).getAsJsonObject("cellar").has("7"));
        // Takes the pay screen's started activity off the queue before the orders tab is checked.
        shadowOf(pay).getNextStartedActivity();
        com.garrilia.wine36519.activity.MainActivity orders = OrdersTest.orderTab(0);
        // The first order's take-wine button opens the take-out screen with that order's goods.
        press(row(list(orders.getWindow().getDecorView(), com.garrilia.wine36519.adapter.OrderAdapter.class), 0).findViewById(R.id.tv_get_wine));
        Intent take = shadowOf(orders).getNextStartedActivity();
        assertEquals(GetWineActivity.class.getName(), take.getComponent().getClassName());
        java.util.ArrayList<com.garrilia.wine36519.bean.StoreGood> wine = take.getParcelableArrayListExtra("selected_goods_list");
        // Both bottles bought are offered for taking out.
        assertEquals(2, wine.get(0).getNumber());
    }

    @Test
    public void job69_pickUpTakenOutWineFromAChosenStore() {
        // open round the clock, so that today still has pickup hours whenever the test runs
        PurchaseTest.store(3).addProperty("startBusinessHours", "00:00");
        PurchaseTest.store(3).addProperty("endBusinessHours", "23:59");
        HomeTest.placeDeviceInHotan();
        login();
        java.util.ArrayList<com.garrilia.wine36519.bean.StoreGood> wine = new java.util.ArrayList<>();
        wine.add(PurchaseTest.good(1, 0, 1, 128));
        // opened for pickup, as an order's 自取 does; 线上配送 chosen before the answers arrive stays chosen
        GetWineActivity getWine = start(GetWineActivity.class, new Intent(app(), GetWineActivity.class).putParcelableArrayListExtra("selected_goods_list", wine)
                .putExtra("get_wine_method", 0));
        // Online delivery is chosen before the store and time answers arrive and must stay
        // selected, which the title then shows.
        click(getWine, R.id.tv_online_delivery);
        idleUntil("delivery time", () -> text(getWine, R.id.tv_delivery_time).startsWith("预计"));
        assertEquals("配送信息", text(getWine, R.id.tv_delivery_info_title));
        // Switching to pickup makes the store address and pickup time the fields to fill.
        click(getWine, R.id.tv_self_get);
        click(getWine, R.id.tv_store_address);
        // The store picker runs as a result screen and its result is passed back; the third row is
        // expected to come back as storeId 3.
        PurchaseTest.forResult(getWine, com.garrilia.wine36519.activity.home.SelectStoreActivity.class, select -> {
            idleUntil("stores", () -> rows(select.getWindow().getDecorView(), com.garrilia.wine36519.adapter.StoreAdapter.class) == 3);
            press(row(list(select.getWindow().getDecorView(), com.garrilia.wine36519.adapter.StoreAdapter.class), 2));
        });
        click(getWine, R.id.tv_delivery_time);
        // Accepts the pickup time offered in the dialog without changing it.
        press(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delivery_sure));
        click(getWine, R.id.tv_confirm_get);
        idleUntil("take-out order", () -> shadowOf(getWine).peekNextStartedActivity() != null);
        CellarOrderDetailActivity detail = follow(getWine, CellarOrderDetailActivity.class);
        com.google.gson.JsonObject order = backend.cellarOrder(detail.getIntent().getIntExtra("selected_order_id", 0));
        // The order must carry type 1 and the chosen store's id.
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(3, order.get("storeId").getAsInt());
    }

    @Test
    public void job70_recordsReceiveAndDelete() {
        CellarOrderDetailActivity detail = takeOut();
        int id = detail.getIntent().getIntExtra("selected_order_id", 0);
        // The backend dispatches the order, leaving it unfinished and counted on the cellar
        // screen.
        backend.dispatchCellarOrder(id);
        WineCellarActivity cellar = start(WineCellarActivity.class, null);
        idleUntil("unfinished orders", () -> find(cellar, R.id.tv_right_text).isShown());
        // The badge must be reachable as well as shown, and must read 1 for the one unfinished
        // order.
        assertTrue("the count shows", reachable(find(cellar, R.id.tv_right_text)));
        assertEquals("1", text(cellar, R.id.tv_right_text));
        click(cellar, R.id.iv_other);
        GetWineRecordActivity records = follow(cellar, GetWineRecordActivity.class);
        assertEquals("取酒记录", text(records, R.id.tv_title));
        idleUntil("records", () -> rows(records.getWindow().getDecorView(), GetWineRecordAdapter.class) == 1);
        settle();
        RecyclerView list = list(records.getWindow().getDecorView(), GetWineRecordAdapter.class);
        // Taking delivery moves the order to status 3 and replaces the row's button with delete.
        press(row(list, 0).findViewById(R.id.tv_take_delivery));
        idleUntil("删除 shown", () -> reachable(row(list, 0).findViewById(R.id.tv_delete)));
        assertEquals(3, backend.cellarOrder(id).get("status").getAsInt());
        press(row(list, 0).findViewById(R.id.tv_delete));
        confirmDialog();
        // After confirmation, deleting removes the only record, leaving zero rows.
        idleUntil("deleted", () -> list.getAdapter().getItemCount() == 0);
    }
}
