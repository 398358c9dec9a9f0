/*
 * Drives the category shop, the buy-give screen and the buy-give top-up through their activities,
 * and checks both what each screen shows and what the backend records. Each test starts a screen
 * from an intent and uses idleUntil to wait for its asynchronous answers. It then reads the next
 * started activity's intent to see where a button leads. The buy-give test also reads the user's
 * cart under key "1:0" after each add or remove, and the balance left once the order is paid.
 */
package com.garrilia.wine36519;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garrilia.wine36519.activity.home.BuyGiveActivity;
import com.garrilia.wine36519.activity.home.ConfirmOrderActivity;
import com.garrilia.wine36519.activity.home.GiveRechargeActivity;
import com.garrilia.wine36519.activity.home.WineClassifyActivity;
import com.garrilia.wine36519.activity.order.PaySuccessActivity;
import com.garrilia.wine36519.adapter.GiveProductAdapter;
import com.garrilia.wine36519.adapter.WineClassifyAdapter;
import com.garrilia.wine36519.bean.StoreGood;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 72-78: shopping by category, and buy-give goods, rules, checkout and top-up. */
public class BuyGiveTest extends AppTestBase {

    @Test
    public void job72and73_aCategoryAndItsLocalCartCheckOut() {
        HomeTest.placeDeviceInHotan();
        login();
        // Category 19 goes in under the extra key the screen reads; with it, two wines are
        // expected before any search.
        WineClassifyActivity classify = start(WineClassifyActivity.class,
                new Intent(app(), WineClassifyActivity.class).putExtra("selected_classification_id", 19));
        idleUntil("wines", () -> rows(classify.getWindow().getDecorView(), WineClassifyAdapter.class) == 2);
        // Typing the name narrows the list from two rows to one, so row 0 below is that wine.
        type(classify, R.id.et_search, "霞多丽");
        idleUntil("one wine by that name", () -> rows(classify.getWindow().getDecorView(), WineClassifyAdapter.class) == 1);
        RecyclerView wines = list(classify.getWindow().getDecorView(), WineClassifyAdapter.class);
        // One bottle goes into the local cart; settling then starts the confirm screen with the
        // cart as a parcelable list.
        press(row(wines, 0).findViewById(R.id.iv_add));
        click(classify, R.id.tv_settle);
        idleUntil("confirm", () -> shadowOf(classify).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(classify).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        ArrayList<StoreGood> goods = confirm.getParcelableArrayListExtra("selected_goods_list");
        // The only good carried over has goods id 2, the wine found by the search.
        assertEquals(2, goods.get(0).getGoodsId());
        // charged at the ¥98 the screen shows: less the gold member's 5%, plus ¥5 delivery
        ConfirmOrderActivity order = start(ConfirmOrderActivity.class, confirm);
        // 98 × 0.95 = 93.10, and 93.10 + 5 = 98.10; exact equality waits until the final price has
        // been computed.
        idleUntil("price", () -> text(order, R.id.tv_price).equals("98.10元"));
    }

    @Test
    public void job74to77_buyGiveGoodsRulesAndPayFromTheBalance() {
        HomeTest.placeDeviceInHotan();
        login();
        BuyGiveActivity buyGive = start(BuyGiveActivity.class, null);
        // Three buy-give goods are expected; the third, row 2, is the one bought below.
        idleUntil("goods", () -> rows(buyGive.getWindow().getDecorView(), GiveProductAdapter.class) == 3);
        click(buyGive, R.id.tv_activity_detail);
        // The rules open in a dialog, which is dismissed so later presses reach the activity.
        idleUntil("rules", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView goods = list(buyGive.getWindow().getDecorView(), GiveProductAdapter.class);
        // 花雕 at its buy-give price 54, and 5 for delivery, from the balance of 100
        press(row(goods, 2).findViewById(R.id.iv_add));
        idleUntil("one shown", () -> "1".equals(numberOn(goods, 2)));
        // The cart lives under key "1:0" in the user's record and is keyed inside by goods id, so
        // "7" below is the count for row 2's good.
        assertTrue("in the buy-give cart", backend.user(PHONE).getAsJsonObject("carts").has("1:0"));
        // Pending work is run before the next press, so each count check sees exactly one change.
        settle();
        press(row(goods, 2).findViewById(R.id.iv_add));
        idleUntil("two shown", () -> "2".equals(numberOn(goods, 2)));
        assertEquals(2, backend.user(PHONE).getAsJsonObject("carts").getAsJsonObject("1:0").get("7").getAsInt());
        settle();
        // Decreasing from 2 brings both the shown number and the stored count back to 1.
        press(row(goods, 2).findViewById(R.id.iv_decrease));
        idleUntil("one shown again", () -> "1".equals(numberOn(goods, 2)));
        assertEquals(1, backend.user(PHONE).getAsJsonObject("carts").getAsJsonObject("1:0").get("7").getAsInt());
        settle();
        // One bottle goes to checkout: 54 + 5 = 59.
        click(buyGive, R.id.tv_settle);
        ConfirmOrderActivity confirm = follow(buyGive, ConfirmOrderActivity.class);
        idleUntil("price", () -> text(confirm, R.id.tv_price).contains("元"));
        click(confirm, R.id.tv_submit);
        // The alert's sure button confirms payment from the buy-give balance, and the success
        // screen follows.
        press(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        idleUntil("paid", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // 100 − 59 = 41 left.
        assertEquals(41.0, backend.user(PHONE).get("bgBalance").getAsDouble(), 0.001);
    }

    @Test
    public void job78_topUpTheBuyGiveBalance() {
        login();
        GiveRechargeActivity recharge = start(GiveRechargeActivity.class, null);
        settle();
        assertEquals("充值", ((android.widget.TextView) find(recharge, R.id.et_amount)).getHint().toString());
        type(recharge, R.id.et_amount, "300");
        click(recharge, R.id.tv_sure);
        // Pressing button1 on the dialog that sure opens starts an Alipay payment, and the test
        // waits for either of the two toasts that end it.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        idleUntil("alipay answer", () -> "支付未完成".equals(toast()) || "支付已取消".equals(toast()));
        // The balance stays at 100 because the payment never completes, yet the order has already
        // been created for the full 300.
        assertEquals(100.0, backend.user(PHONE).get("bgBalance").getAsDouble(), 0.001);
        assertEquals(300.0, backend.order(backend.latestOrderId()).get("actualPrice").getAsDouble(), 0.001);
    }
}
