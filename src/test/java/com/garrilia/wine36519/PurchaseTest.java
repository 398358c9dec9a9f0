/*
 * Walks the order confirmation screen and the cashier. confirm builds the intent
 * ConfirmOrderActivity expects from StoreGood objects made by good, and toCashier carries a
 * one-bottle delivery order through submission to PayOrderActivity. Tests read prices and labels
 * from views and drive pickers and dialogs; forResult runs a chosen sub-screen and hands its
 * result back. Orders and balances are checked in the shared backend, and OrdersTest reuses
 * toCashier and enterPayPassword.
 */
package com.garrilia.wine36519;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garrilia.wine36519.activity.home.ConfirmOrderActivity;
import com.garrilia.wine36519.activity.order.PayOrderActivity;
import com.garrilia.wine36519.activity.order.PaySuccessActivity;
import com.garrilia.wine36519.bean.StoreGood;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 39-51: confirming an order and paying for it. */
public class PurchaseTest extends AppTestBase {

    /**
     * Gson's lenient parsing accepts the unquoted names here; storeGoodsId is storeId * 1000 +
     * goodsId, so good(1, 1, 2, 128) gives 1001, and store 0 gives just the goods id.
     */
    static StoreGood good(int goodsId, int storeId, int number, double price) {
        return new Gson().fromJson("{goodsId:" + goodsId + ",storeId:" + storeId + ",storeGoodsId:" + (storeId * 1000 + goodsId)
                + ",number:" + number + ",referencePrice:" + price + "}", StoreGood.class);
    }

    /**
     * A storeId of 0 is passed on unchanged, and job39and43 relies on this to leave the store
     * unchosen; every test here passes goodsType 0.
     */
    static ConfirmOrderActivity confirm(int storeId, int goodsType, StoreGood... goods) {
        Intent intent = new Intent(app(), ConfirmOrderActivity.class);
        ArrayList<StoreGood> list = new ArrayList<>();
        java.util.Collections.addAll(list, goods);
        intent.putParcelableArrayListExtra("selected_goods_list", list);
        intent.putExtra("goods_type", goodsType);
        intent.putExtra("selected_store_id", storeId);
        return start(ConfirmOrderActivity.class, intent);
    }

    /** Types the pay password into the 6-digit dialog that is showing. */
    static void enterPayPassword(String password) {
        // The field is the first child of the vci container in the latest dialog; no button is
        // pressed afterwards, and callers go straight to waiting for the payment's outcome.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pin = (EditText) ((LinearLayout) dialog.findViewById(R.id.vci)).getChildAt(0);
        pin.setText(password);
    }

    @Test
    public void job39to46and50to51_deliverToTheDefaultAddressAndPayFromTheWallet() {
        HomeTest.placeDeviceInHotan();
        login();
        ConfirmOrderActivity confirm = confirm(1, 0, good(1, 1, 2, 128));
        // 2 x 128 = 256, gold member 9.5 折 -12.8, delivery 5
        idleUntil("price", () -> text(confirm, R.id.tv_price).contains("248.2"));
        // The receipt info comes from the logged-in user's default address.
        assertTrue(text(confirm, R.id.tv_receipt_info).contains("李明"));
        assertEquals("黄金会员折扣", text(confirm, R.id.tv_member_title));
        click(confirm, R.id.tv_submit);
        // Submitting opens a confirmation dialog, and only its tv_sure creates the order and
        // starts the cashier, where the new order is still at status 0.
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        press(sure.findViewById(R.id.tv_sure));
        idleUntil("cashier", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayOrderActivity pay = follow(confirm, PayOrderActivity.class);
        JsonObject order = backend.order(latestOrderId());
        assertEquals(0, order.get("status").getAsInt());

        settle();
        click(pay, R.id.cl_wallet);
        click(pay, R.id.tv_to_pay);
        enterPayPassword("123456");
        idleUntil("paid", () -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity done = follow(pay, PaySuccessActivity.class);
        assertEquals("支付成功", text(done, R.id.tv_pay_success));
        assertEquals(1, backend.order(latestOrderId()).get("status").getAsInt());
        // A balance of 51.8 left after paying 248.2 means the wallet held 300 before; the last
        // check makes sure the typed password never shows in a toast.
        assertEquals(51.8, backend.user(PHONE).get("balance").getAsDouble(), 0.001);
        assertFalse("the pay password is not shown", org.robolectric.shadows.ShadowToast.showedToast("123456"));
    }

    /** A delivery order of one bottle from store 1, submitted and waiting in the cashier. */
    static PayOrderActivity toCashier() {
        HomeTest.placeDeviceInHotan();
        login();
        ConfirmOrderActivity confirm = confirm(1, 0, good(1, 1, 1, 128));
        // Any price text containing 元 is taken as the sign that pricing has loaded, whatever the
        // amount.
        idleUntil("price", () -> text(confirm, R.id.tv_price).contains("元"));
        click(confirm, R.id.tv_submit);
        press(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        idleUntil("cashier", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayOrderActivity pay = follow(confirm, PayOrderActivity.class);
        settle();
        return pay;
    }

    @Test
    public void job48and49_alipayAndWechatAnswerUnpaid() {
        PayOrderActivity pay = toCashier();
        // Alipay may answer with either toast, and the WeChat choice is refused because no WeChat
        // app is installed; neither attempt moves the order off status 0.
        click(pay, R.id.cl_ali_pay);
        click(pay, R.id.tv_to_pay);
        idleUntil("alipay answer", () -> "支付未完成".equals(toast()) || "支付已取消".equals(toast()));
        click(pay, R.id.cl_wx);
        click(pay, R.id.tv_to_pay);
        idleUntil("wechat answer", () -> "未安装微信，无法支付".equals(toast()));
        assertEquals(0, backend.order(latestOrderId()).get("status").getAsInt());
    }

    @Test
    public void job50_walletRefusesAWrongPassword() {
        PayOrderActivity pay = toCashier();
        click(pay, R.id.cl_wallet);
        click(pay, R.id.tv_to_pay);
        // A wrong pay password still leads to PaySuccessActivity, which then reads 支付失败.
        enterPayPassword("654321");
        idleUntil("failed", () -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity failed = follow(pay, PaySuccessActivity.class);
        assertEquals("支付失败", text(failed, R.id.tv_pay_success));
        assertEquals("支付密码错误", toast());
    }

    @Test
    public void job50_walletSendsTooLittleBalanceToTopUp() {
        // The first goods entry's backend price rises to 1000 while the intent still carries 128,
        // so the test expects the backend's price to decide the total the wallet must cover.
        backend.data().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("referencePrice", 1000);
        PayOrderActivity dear = toCashier();
        click(dear, R.id.cl_wallet);
        click(dear, R.id.tv_to_pay);
        enterPayPassword("123456");
        idleUntil("top-up offer", () -> "余额不足，请先充值".equals(toast()));
        assertEquals(0, backend.order(latestOrderId()).get("status").getAsInt());
    }

    /** Runs the screen another one started for a result, and hands its result back. */
    static <T extends android.app.Activity> T forResult(android.app.Activity from, Class<T> cls, java.util.function.Consumer<T> use) {
        // Takes the pending for-result request off the queue and checks that it targets cls before
        // starting that screen with the same intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), asked.intent.getComponent().getClassName());
        T screen = start(cls, asked.intent);
        use.accept(screen);
        // The screen's result code and data go back to from and are matched by the original
        // intent.
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Draining leaves the started queue empty, so later getNextStartedActivity calls see only
        // new screens.
        while (shadowOf(from).getNextStartedActivity() != null) {
            // the screen asked for a result is also among the started ones
        }
        return screen;
    }

    @Test
    public void job40to45_pickUpInStoreAtAChosenTimeWithACouponAndAnInvoice() throws Exception {
        // open round the clock, so that today still has pickup hours whenever the test runs
        store(1).addProperty("startBusinessHours", "00:00");
        store(1).addProperty("endBusinessHours", "23:59");
        HomeTest.placeDeviceInHotan();
        login();
        // Receiving coupon 1 and creating one invoice title through the API gives the coupon and
        // invoice pickers one usable row each.
        api("PUT", "/coupon/receive/1", null);
        api("POST", "/invoice/create", "riseTypeCode=1&rise=" + java.net.URLEncoder.encode("李明", "UTF-8"));
        ConfirmOrderActivity confirm = confirm(1, 0, good(1, 1, 1, 128));
        // 126.60 is the pickup price checked below plus the 5 delivery fee.
        idleUntil("delivery price", () -> text(confirm, R.id.tv_price).equals("126.60元"));
        click(confirm, R.id.tv_self_get);
        // 128 less the gold member's 6.40, no delivery fee
        idleUntil("pickup price", () -> text(confirm, R.id.tv_price).equals("121.60元"));
        idleUntil("usable coupons", () -> text(confirm, R.id.tv_coupon).contains("1张可用"));

        // The delivery time picker is accepted with its default choice, after which a time
        // containing a colon shows.
        click(confirm, R.id.tv_delivery_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        press(picker.findViewById(R.id.tv_delivery_sure));
        assertTrue(text(confirm, R.id.tv_delivery_time).contains(":"));

        click(confirm, R.id.tv_coupon);
        forResult(confirm, com.garrilia.wine36519.activity.home.SelectCouponActivity.class,
                select -> press(row(list(select.getWindow().getDecorView(), com.garrilia.wine36519.adapter.MyCouponAdapter.class), 0)));
        // The coupon takes 121.60 down to 111.60, a reduction of 10, and the created order's
        // actualPrice matches it.
        idleUntil("coupon price", () -> text(confirm, R.id.tv_price).equals("111.60元"));

        click(confirm, R.id.tv_bill_type);
        forResult(confirm, com.garrilia.wine36519.activity.personal.BillManageActivity.class, bills -> {
            idleUntil("titles", () -> rows(bills.getWindow().getDecorView(), com.garrilia.wine36519.adapter.BillAdapter.class) == 1);
            press(row(list(bills.getWindow().getDecorView(), com.garrilia.wine36519.adapter.BillAdapter.class), 0));
        });
        assertEquals("李明", text(confirm, R.id.tv_bill_type));

        click(confirm, R.id.tv_submit);
        idleUntil("order", () -> latestOrderId() > 0);
        JsonObject order = backend.order(latestOrderId());
        // Pickup orders carry type 1, and the chosen invoice title gives the order a positive
        // invoiceId.
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(111.6, order.get("actualPrice").getAsDouble(), 0.001);
        assertTrue(order.get("invoiceId").getAsInt() > 0);
    }

    @Test
    public void job39and43_withoutAStoreTheNearestIsUsedAndAPickupStoreCanBeChosen() {
        HomeTest.placeDeviceInHotan();
        login();
        ConfirmOrderActivity confirm = confirm(0, 0, good(4, 0, 1, 25));
        // nearest store that stocks 二锅头 to the default address: 旗舰店, delivery 5
        idleUntil("delivery price", () -> text(confirm, R.id.tv_price).equals("28.75元"));
        click(confirm, R.id.tv_self_get);
        click(confirm, R.id.tv_store_address);
        forResult(confirm, com.garrilia.wine36519.activity.home.SelectStoreActivity.class, select -> {
            // The store list must show exactly two stores, and the row at index 1 is chosen.
            idleUntil("stores", () -> rows(select.getWindow().getDecorView(), com.garrilia.wine36519.adapter.StoreAdapter.class) == 2);
            press(row(list(select.getWindow().getDecorView(), com.garrilia.wine36519.adapter.StoreAdapter.class), 1));
        });
        assertTrue(text(confirm, R.id.tv_store_address).startsWith("和田古江巴格店"));
        idleUntil("pickup price", () -> text(confirm, R.id.tv_price).equals("23.75元"));
    }

    @Test
    public void job41_aQuickDeliveryTimeChoice() {
        // before the store opens every quick choice stays on offer, whatever the clock says
        store(1).addProperty("startBusinessHours", "23:59");
        store(1).addProperty("endBusinessHours", "23:59");
        HomeTest.placeDeviceInHotan();
        login();
        ConfirmOrderActivity confirm = confirm(1, 0, good(1, 1, 1, 128));
        idleUntil("price", () -> text(confirm, R.id.tv_price).contains("元"));
        click(confirm, R.id.tv_delivery_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView choices = picker.findViewById(R.id.rcv_choice);
        // The wait checks that the dialog's list has an adapter holding four choices before the
        // first one is pressed.
        idleUntil("choices", () -> choices.getAdapter() != null && choices.getAdapter().getItemCount() == 4);
        press(row(choices, 0));
        assertTrue(text(confirm, R.id.tv_delivery_time).startsWith("预计"));
    }

    @Test
    public void job42and47_changeTheAddressAndSeeTheCashiersDeadline() throws Exception {
        HomeTest.placeDeviceInHotan();
        login();
        // A second, non-default address is created, so the address manager lists two, with the new
        // one at index 1.
        api("POST", "/address/create", "consignee=" + java.net.URLEncoder.encode("王芳", "UTF-8") + "&phone=13700137000&placeName=x"
                + "&detailedAddress=y&street=" + java.net.URLEncoder.encode("北京西路", "UTF-8") + "&coordinate=37.12,79.91&isDefault=false");
        ConfirmOrderActivity confirm = confirm(1, 0, good(1, 1, 1, 128));
        idleUntil("price", () -> text(confirm, R.id.tv_price).contains("元"));
        click(confirm, R.id.tv_receipt_info);
        forResult(confirm, com.garrilia.wine36519.activity.personal.AddressManageActivity.class, manage -> {
            idleUntil("addresses", () -> rows(manage.getWindow().getDecorView(), com.garrilia.wine36519.adapter.AddressAdapter.class) == 2);
            press(row(list(manage.getWindow().getDecorView(), com.garrilia.wine36519.adapter.AddressAdapter.class), 1));
        });
        assertTrue(text(confirm, R.id.tv_receipt_info).contains("王芳"));

        // The deadline check uses a fresh order from toCashier, which places another one-bottle
        // order from store 1.
        PayOrderActivity pay = toCashier();
        idleUntil("countdown", () -> text(pay, R.id.tv_minute1).matches("\\d") && text(pay, R.id.tv_second2).matches("\\d"));
        // The minutes are the two minute digits joined as text, so 2 and 9 give 29, and at least
        // 28 must remain.
        assertTrue(Integer.parseInt(text(pay, R.id.tv_minute1) + text(pay, R.id.tv_minute2)) >= 28);
    }

    static JsonObject store(int storeId) {
        // Store ids are used as 1-based positions in the backend's stores array, so store(1) is
        // the first entry; the returned JsonObject is that entry itself, so the tests edit it in
        // place.
        return backend.data().getAsJsonArray("stores").get(storeId - 1).getAsJsonObject();
    }

    static int latestOrderId() {
        return backend.latestOrderId();
    }
}
