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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 39-51: confirming an order and paying for it. */
public class PurchaseTest extends AppTestBase {

    static StoreGood good(int goodsId, int storeId, int number, double price) {
        return new Gson().fromJson("{goodsId:" + goodsId + ",storeId:" + storeId + ",storeGoodsId:" + (storeId * 1000 + goodsId)
                + ",number:" + number + ",referencePrice:" + price + "}", StoreGood.class);
    }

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
        assertTrue(text(confirm, R.id.tv_receipt_info).contains("李明"));
        click(confirm, R.id.tv_submit);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        sure.findViewById(R.id.tv_sure).performClick();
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
        assertEquals(51.8, backend.user(PHONE).get("balance").getAsDouble(), 0.001);
    }

    /** A delivery order of one bottle from store 1, submitted and waiting in the cashier. */
    static PayOrderActivity toCashier() {
        HomeTest.placeDeviceInHotan();
        login();
        ConfirmOrderActivity confirm = confirm(1, 0, good(1, 1, 1, 128));
        idleUntil("price", () -> text(confirm, R.id.tv_price).contains("元"));
        click(confirm, R.id.tv_submit);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure).performClick();
        idleUntil("cashier", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayOrderActivity pay = follow(confirm, PayOrderActivity.class);
        settle();
        return pay;
    }

    @Test
    public void job48and49_alipayAndWechatAnswerUnpaid() {
        PayOrderActivity pay = toCashier();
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
        enterPayPassword("654321");
        idleUntil("failed", () -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity failed = follow(pay, PaySuccessActivity.class);
        assertEquals("支付失败", text(failed, R.id.tv_pay_success));
        assertEquals("支付密码错误", toast());
    }

    @Test
    public void job50_walletSendsTooLittleBalanceToTopUp() {
        backend.data().getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("referencePrice", 1000);
        PayOrderActivity dear = toCashier();
        click(dear, R.id.cl_wallet);
        click(dear, R.id.tv_to_pay);
        enterPayPassword("123456");
        idleUntil("top-up offer", () -> "余额不足，请先充值".equals(toast()));
        assertEquals(0, backend.order(latestOrderId()).get("status").getAsInt());
    }

    static int latestOrderId() {
        return backend.latestOrderId();
    }
}
