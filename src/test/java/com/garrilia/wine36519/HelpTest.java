/*
 * Checks coupons, messages, the customer centre and FAQ, feedback, settings and push delivery
 * against the backend's records. Most tests log in, start one screen, wait for its list rows and
 * press a control in a row. They then look at either the backend or the next started activity. The
 * push test follows the client id from the intent service into preferences and on to the user's
 * record at login. It then feeds a payload through the same service and reads the notification
 * that comes out.
 */
package com.garrilia.wine36519;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.WebViewActivity;
import com.garrilia.wine36519.activity.home.GetCouponActivity;
import com.garrilia.wine36519.activity.home.MessageActivity;
import com.garrilia.wine36519.activity.personal.AboutUsActivity;
import com.garrilia.wine36519.activity.personal.AdviceActivity;
import com.garrilia.wine36519.activity.personal.CouponActivity;
import com.garrilia.wine36519.activity.personal.CustomCenterActivity;
import com.garrilia.wine36519.activity.personal.NormalProblemActivity;
import com.garrilia.wine36519.activity.personal.SelfServiceActivity;
import com.garrilia.wine36519.activity.personal.SettingActivity;
import com.garrilia.wine36519.adapter.GetCouponAdapter;
import com.garrilia.wine36519.adapter.MessageAdapter;
import com.garrilia.wine36519.adapter.MyCouponAdapter;
import com.garrilia.wine36519.adapter.NormalProblemAdapter;
import com.garrilia.wine36519.adapter.ProblemAdapter;
import com.garrilia.wine36519.application.MyApplication;
import com.garrilia.wine36519.service.MyIntentService;
import com.garrilia.wine36519.service.PushService;
import com.garrilia.wine36519.utils.PreferencesUtils;
import com.igexin.sdk.GTIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 79-81 and 101-107, and push: coupons, messages, help, feedback, settings. */
public class HelpTest extends AppTestBase {

    @Test
    public void job79and80_claimACouponAndFindItAmongMine() {
        login();
        GetCouponActivity claim = start(GetCouponActivity.class, null);
        // One coupon is on offer.
        idleUntil("coupons", () -> rows(claim.getWindow().getDecorView(), GetCouponAdapter.class) == 1);
        RecyclerView coupons = list(claim.getWindow().getDecorView(), GetCouponAdapter.class);
        press(row(coupons, 0).findViewById(R.id.tv_get_coupon));
        // The claim reaches the backend first; the button text changes only once the answer
        // reaches the screen.
        idleUntil("claimed", () -> backend.user(PHONE).getAsJsonArray("coupons").size() == 1);
        idleUntil("answer", () -> ((android.widget.TextView) row(coupons, 0).findViewById(R.id.tv_get_coupon)).getText().toString().equals("已领取"));
        // scrolled away and back, the row is bound again and still shows the claim
        coupons.getAdapter().notifyItemChanged(0);
        // Rebinding must take the claimed state from the row's data, otherwise the text would
        // revert.
        assertEquals("已领取", ((android.widget.TextView) row(coupons, 0).findViewById(R.id.tv_get_coupon)).getText().toString());
        CouponActivity mine = start(CouponActivity.class, null);
        // The claimed coupon is the only one in my coupons.
        idleUntil("my coupons", () -> rows(mine.getWindow().getDecorView(), MyCouponAdapter.class) == 1);
    }

    @Test
    public void job101and102_readingAMessageMarksItRead() {
        login();
        MessageActivity messages = start(MessageActivity.class, null);
        idleUntil("messages", () -> rows(messages.getWindow().getDecorView(), MessageAdapter.class) == 2);
        RecyclerView list = list(messages.getWindow().getDecorView(), MessageAdapter.class);
        // newest first: "葡萄酒节开幕" has no content and expands; "欢迎加入" opens its page
        press(row(list, 1).findViewById(R.id.tv_view_detail));
        // Pressing view detail marks entry 0 of the user's messages as read in the backend and
        // opens the page.
        idleUntil("read", () -> backend.user(PHONE).getAsJsonArray("messages").get(0).getAsJsonObject().get("read").getAsBoolean());
        WebViewActivity page = follow(messages, WebViewActivity.class);
        assertTrue(page.getIntent().getStringExtra("selected_content").contains("领券中心"));
    }

    @Test
    public void job103to105_customerCentreAndTheFaq() {
        // The centre is opened without logging in.
        CustomCenterActivity centre = start(CustomCenterActivity.class, null);
        idleUntil("categories", () -> rows(centre.getWindow().getDecorView(), ProblemAdapter.class) == 2);
        click(centre, R.id.tv_delivery_service);
        // The delivery service button opens the self-service screen.
        assertEquals(SelfServiceActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        press(row(list(centre.getWindow().getDecorView(), ProblemAdapter.class), 0).findViewById(R.id.tv_title));
        NormalProblemActivity faq = follow(centre, NormalProblemActivity.class);
        idleUntil("questions", () -> rows(faq.getWindow().getDecorView(), NormalProblemAdapter.class) == 2);
        RecyclerView questions = list(faq.getWindow().getDecorView(), NormalProblemAdapter.class);
        // An answer stays hidden until its question is pressed, and then shows in place.
        assertFalse(row(questions, 0).findViewById(R.id.tv_answer).isShown());
        press(row(questions, 0).findViewById(R.id.tv_question));
        assertTrue(row(questions, 0).findViewById(R.id.tv_answer).isShown());
        // a question opens its own category's questions
        android.support.v7.widget.RecyclerView cellarQuestions = row(list(centre.getWindow().getDecorView(), ProblemAdapter.class), 1).findViewById(R.id.rcv_detail);
        press(row(cellarQuestions, 0).findViewById(R.id.tv_problem));
        NormalProblemActivity question = follow(centre, NormalProblemActivity.class);
        idleUntil("questions", () -> rows(question.getWindow().getDecorView(), NormalProblemAdapter.class) > 0);
        settle();
        // The category opened two questions, while a single question opens a list of exactly one;
        // settling first lets any late rows arrive before the count.
        assertEquals(1, rows(question.getWindow().getDecorView(), NormalProblemAdapter.class));
        // CALL_PHONE is granted before the service button so the call in the dialog can go ahead.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        settle();
        click(centre, R.id.iv_custom_service);
        press(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.call));
        Intent dial = shadowOf(centre).getNextStartedActivity();
        assertEquals("tel:400-820-3651", dial.getDataString());
        AboutUsActivity about = start(AboutUsActivity.class, null);
        // The about screen shows the same service number as the one dialled.
        idleUntil("service phone", () -> text(about, R.id.tv_phone).contains("400-820-3651"));
    }

    @Test
    public void job106_feedbackMustHaveText() {
        login();
        AdviceActivity advice = start(AdviceActivity.class, null);
        assertEquals("建议", ((android.widget.TextView) find(advice, R.id.et_advice)).getHint().toString());
        click(advice, R.id.tv_submit);
        // An empty box stops submission with a toast and sends nothing.
        assertEquals("请先输入建议后提交", toast());
        type(advice, R.id.et_advice, "希望多些精酿啤酒");
        click(advice, R.id.tv_submit);
        idleUntil("sent", () -> backend.feedback().size() == 1);
        assertEquals("希望多些精酿啤酒", backend.feedback().get(0).get("content").getAsString());
    }

    @Test
    public void job107_settingsClearTheCacheAndLogOut() throws Exception {
        login();
        java.io.File cached = new java.io.File(app().getCacheDir(), "image.cache");
        // 4096 bytes of cache give a size that is shown in KB.
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = start(SettingActivity.class, null);
        assertTrue(text(settings, R.id.tv_cache).endsWith("KB"));
        click(settings, R.id.tv_cache);
        confirmDialog();
        // Clearing after confirmation deletes the file.
        assertFalse(cached.exists());
        click(settings, R.id.tv_logout);
        confirmDialog();
        idleUntil("logged out", () -> !MyApplication.getInstance().isLogin());
        // Logging out also removes the user's token in the backend.
        assertTrue(backend.user(PHONE).get("token") == null);
    }

    @Test
    public void push_aClientIdIsSentAtLoginAndAMessageBecomesANotification() {
        start(MainActivity.class, null);
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        // The second started service intent is handed to MyIntentService, which stores the client
        // id under "cid".
        Intent clientId = shadowOf(app()).getNextStartedService();
        Robolectric.buildIntentService(MyIntentService.class, clientId).create().handleIntent();
        String cid = PreferencesUtils.getString(app(), "cid");
        assertNotNull(cid);
        login();
        // Login sends the stored client id, so the backend holds the same value.
        assertEquals(cid, backend.user(PHONE).get("cid").getAsString());

        Intent push = new Intent(app(), MyIntentService.class).setAction(GTIntentService.ACTION_TRANSMIT)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, "{\"title\":\"发货通知\",\"text\":\"您的订单已发出\"}".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildIntentService(MyIntentService.class, push).create().handleIntent();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted with id 1, carries the payload's title and opens the message
        // screen.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("发货通知", shadowOf(notification).getContentTitle());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), opens.getComponent().getClassName());
    }
}
