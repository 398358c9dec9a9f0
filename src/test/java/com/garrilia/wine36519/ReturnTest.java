/*
 * Drives the order screens through a return and a review against the backend, and checks each step
 * both on screen and in the backend's stored order. A return is applied for from order tab 2 with
 * a photo and a remark, given a waybill from tab 5 and read back in its refund detail. A second
 * test cancels a return once from the list and once from its detail. A third takes delivery,
 * reviews from tab 4, and then checks that each row's review state stays with its own good across
 * eight rows. pickPhoto serves any screen that has just shown its photo dialog.
 */
package com.garrilia.wine36519;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.order.CommentActivity;
import com.garrilia.wine36519.activity.order.EditOrderNumberActivity;
import com.garrilia.wine36519.activity.order.RefundOrderDetailActivity;
import com.garrilia.wine36519.activity.order.SaleReturnActivity;
import com.garrilia.wine36519.adapter.AddCommentAdapter;
import com.garrilia.wine36519.adapter.OrderAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 63-66: a return with a photo, its waybill and progress, and a review. */
public class ReturnTest extends AppTestBase {

    /** A photo picked in the system's picker, through the picker stand-in, handed back to the screen. */
    static void pickPhoto(Activity screen) throws Exception {
        // The image is a real 40×60 PNG written to the app's cache directory, so the Uri handed
        // back later points to a readable file.
        File image = new File(app().getCacheDir(), "bottle.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen must already show its photo dialog: the helper presses button2 of the latest
        // dialog, and expects that press to start the picker for a result.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is started with the very intent the screen sent, so its extras apply. It in
        // turn launches a chooser, and that request is answered with RESULT_OK and the file's Uri.
        PhotoPickerActivity picker = start(PhotoPickerActivity.class, pick.intent);
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picker's result is read only after the picker has taken the file, and it is relayed
        // to the screen under the screen's own request.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void job63to65_applyForAReturnWithAPhotoThenSendItBack() throws Exception {
        // Storage read permission is granted before the screen's photo flow begins.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        int orderId = OrdersTest.order(true);
        MainActivity main = OrdersTest.orderTab(2);
        // Row 0 is the order just created; its return button opens the application screen.
        press(row(list(main.getWindow().getDecorView(), OrderAdapter.class), 0).findViewById(R.id.tv_sale_return));
        SaleReturnActivity apply = follow(main, SaleReturnActivity.class);
        // Choosing the return way shows a dialog whose button1 sets the shown way to 物流.
        click(apply, R.id.tv_return_way);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        assertEquals("物流", text(apply, R.id.tv_return_way));
        // The screen's own pickPhoto runs first, because the static helper reads whichever dialog
        // is latest.
        apply.pickPhoto();
        pickPhoto(apply);
        type(apply, R.id.et_remark, "瓶身有裂痕");
        click(apply, R.id.tv_submit);
        // Submitting finishes the screen; only after that is the backend's returnGoodsStatus
        // checked, and it must read 1.
        idleUntil("return sent", () -> apply.isFinishing());
        assertEquals(1, backend.order(orderId).get("returnGoodsStatus").getAsInt());

        // Tab 5 lists the order now that it has a return; tapping its row opens the waybill
        // screen.
        MainActivity returning = OrdersTest.orderTab(5);
        press(row(list(returning.getWindow().getDecorView(), OrderAdapter.class), 0));
        EditOrderNumberActivity waybill = follow(returning, EditOrderNumberActivity.class);
        type(waybill, R.id.et_order_number, "SF1234567890");
        click(waybill, R.id.tv_commit);
        // String.valueOf turns a missing logisticsNumber into the text null, so the wait keeps
        // polling until the number is stored.
        idleUntil("waybill", () -> String.valueOf(backend.order(orderId).get("logisticsNumber")).contains("SF1234567890"));

        MainActivity after = OrdersTest.orderTab(5);
        press(row(list(after.getWindow().getDecorView(), OrderAdapter.class), 0));
        RefundOrderDetailActivity refund = follow(after, RefundOrderDetailActivity.class);
        // The detail loads asynchronously, so the wait polls until the remark typed in the
        // application appears.
        idleUntil("refund detail", () -> text(refund, R.id.tv_remark).contains("瓶身有裂痕"));
    }

    @Test
    public void job57and64_cancelAReturnFromTheListAndFromItsDetail() throws Exception {
        int orderId = OrdersTest.order(true);
        // The return is made straight through the API with explain=x, skipping the application
        // screen.
        api("POST", "/returnGoods/create", "orderId=" + orderId + "&refundMethod=1&refundAmount=126.6&explain=x&imageUrls=");
        MainActivity returning = OrdersTest.orderTab(5);
        press(row(list(returning.getWindow().getDecorView(), OrderAdapter.class), 0).findViewById(R.id.tv_cancel_return));
        confirmDialog();
        idleUntil("return cancelled", () -> backend.order(orderId).get("returnGoodsStatus").getAsInt() == 0);
        // Cancelling sets returnGoodsStatus back to 0 and leaves the order itself at status 2.
        assertEquals(2, backend.order(orderId).get("status").getAsInt());

        // A second return on the same order uses explain=y. The detail's remark must then equal y,
        // not x, which shows that the detail reads the current return.
        api("POST", "/returnGoods/create", "orderId=" + orderId + "&refundMethod=1&refundAmount=126.6&explain=y&imageUrls=");
        MainActivity again = OrdersTest.orderTab(5);
        press(row(list(again.getWindow().getDecorView(), OrderAdapter.class), 0));
        RefundOrderDetailActivity refund = follow(again, RefundOrderDetailActivity.class);
        idleUntil("refund detail", () -> text(refund, R.id.tv_remark).equals("y"));
        // Cancelling from the detail goes through the same confirmation dialog and must also bring
        // the status back to 0.
        click(refund, R.id.tv_cancel_return);
        confirmDialog();
        idleUntil("cancelled again", () -> backend.order(orderId).get("returnGoodsStatus").getAsInt() == 0);
    }

    @Test
    public void job66_reviewAReceivedOrder() throws Exception {
        int orderId = OrdersTest.order(true);
        MainActivity main = OrdersTest.orderTab(2);
        // Taking delivery from tab 2 moves the order to status 2 before tab 4 is opened for the
        // review.
        press(row(list(main.getWindow().getDecorView(), OrderAdapter.class), 0).findViewById(R.id.tv_take_delivery));
        idleUntil("received", () -> backend.order(orderId).get("status").getAsInt() == 2);
        MainActivity toReview = OrdersTest.orderTab(4);
        press(row(list(toReview.getWindow().getDecorView(), OrderAdapter.class), 0).findViewById(R.id.tv_comment));
        CommentActivity review = follow(toReview, CommentActivity.class);
        // the order's score starts at 5, and its stars show it
        assertEquals(R.mipmap.ic_star_checked, shadowOf(((ImageView) find(review, R.id.iv_score_fifth)).getDrawable()).getCreatedFromResId());
        RecyclerView goods = list(review.getWindow().getDecorView(), AddCommentAdapter.class);
        android.view.View stars = row(goods, 0);
        // Equal tops for the first and fifth stars mean the star images lie on one line rather
        // than wrapping.
        assertEquals("the stars stand in one row", stars.findViewById(R.id.iv_score_first).getTop(), stars.findViewById(R.id.iv_score_fifth).getTop());
        // Pressing the fourth star sets the good's score to 4, which the stored review must show.
        press(stars.findViewById(R.id.iv_score_forth));
        ((EditText) row(goods, 0).findViewById(R.id.et_comment)).setText("口感柔顺");
        click(review, R.id.tv_other);
        // tv_other submits the review, after which the order reaches status 3.
        idleUntil("reviewed", () -> backend.order(orderId).get("status").getAsInt() == 3);
        int goodsId = backend.order(orderId).getAsJsonArray("goodsList").get(0).getAsJsonObject().get("goodsId").getAsInt();
        // The stored review is read back through the evaluation list for the order's first good.
        String stored = api("GET", "/evaluate/list?page=1&size=10&goodsId=" + goodsId, null);
        assertTrue(stored, stored.contains("\"score\":4") && stored.contains("口感柔顺"));

        // with more goods than the screen holds, a row scrolled on to another good shows that good's own review
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StringBuilder goodsList = new StringBuilder();
        for (int id = 1; id <= 8; id++) {
            // Builds the JSON array by hand: goods 1 opens it with [ and every later good adds a
            // comma, giving goods 1 to 8 with one each. The closing ] is added when the list is
            // encoded.
            goodsList.append(id == 1 ? "[" : ",").append("{\"goodsId\":").append(id).append(",\"number\":1}");
        }
        api("POST", "/order/create", "type=1&storeId=1&goodsType=0&phone=" + PHONE + "&goodsList=" + java.net.URLEncoder.encode(goodsList + "]", "UTF-8"));
        // The review screen is opened directly with the newest order, which Gson parses into the
        // app's Order bean, under the extra name the screen reads.
        CommentActivity several = start(CommentActivity.class, new Intent(app(), CommentActivity.class).putExtra("selected order",
                new com.google.gson.Gson().fromJson(backend.order(backend.latestOrderId()), com.garrilia.wine36519.bean.Order.class)));
        RecyclerView rows = list(several.getWindow().getDecorView(), AddCommentAdapter.class);
        assertEquals(8, rows.getAdapter().getItemCount());
        // Row 0 gets score 2, a comment and, through its first photo cell, one picked photo.
        press(row(rows, 0).findViewById(R.id.iv_score_second));
        ((EditText) row(rows, 0).findViewById(R.id.et_comment)).setText("太甜");
        press(row((RecyclerView) row(rows, 0).findViewById(R.id.rcv_photo), 0));
        pickPhoto(several);
        // Rows 1 to 7 must each keep the defaults: no comment, fifth star lit and a single photo
        // cell.
        for (int i = 1; i < 8; i++) {
            android.view.View other = row(rows, i);
            assertEquals("", ((EditText) other.findViewById(R.id.et_comment)).getText().toString());
            assertEquals(R.mipmap.ic_star_checked, shadowOf(((ImageView) other.findViewById(R.id.iv_score_fifth)).getDrawable()).getCreatedFromResId());
            assertEquals(1, ((RecyclerView) other.findViewById(R.id.rcv_photo)).getAdapter().getItemCount());
        }
        android.view.View first = row(rows, 0);
        assertEquals("太甜", ((EditText) first.findViewById(R.id.et_comment)).getText().toString());
        // Row 0 keeps its own state: with score 2 the third star is unlit, and its photo list has
        // grown to two cells.
        assertEquals(R.mipmap.ic_star_unchecked, shadowOf(((ImageView) first.findViewById(R.id.iv_score_third)).getDrawable()).getCreatedFromResId());
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rcv_photo)).getAdapter().getItemCount());
    }
}
