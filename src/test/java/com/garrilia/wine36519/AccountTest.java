/*
 * Drives the account screens under Robolectric through AppTestBase's helpers and checks each
 * result both on screen and in the test backend's stored users and orders. The tests cover the
 * member tab logged out and in, profile editing and avatar upload through camera and crop intents,
 * wallet top-ups and the pay password, adding, editing and deleting an address through the select
 * and search screens, and adding a company invoice title. Most steps wait with idleUntil because
 * the backend's answers arrive asynchronously.
 */
package com.garrilia.wine36519;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.amap.api.location.AMapLocationClient;
import com.garrilia.wine36519.activity.MainActivity;
import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.activity.personal.AccountDetailActivity;
import com.garrilia.wine36519.activity.personal.AddressManageActivity;
import com.garrilia.wine36519.activity.personal.BillManageActivity;
import com.garrilia.wine36519.activity.personal.ChangePayPasswordActivity;
import com.garrilia.wine36519.activity.personal.EWalletActivity;
import com.garrilia.wine36519.activity.personal.EditAddressActivity;
import com.garrilia.wine36519.activity.personal.EditBillActivity;
import com.garrilia.wine36519.activity.personal.SearchAddressActivity;
import com.garrilia.wine36519.activity.personal.SelectAddressActivity;
import com.garrilia.wine36519.adapter.AddressAdapter;
import com.garrilia.wine36519.adapter.BillAdapter;
import com.garrilia.wine36519.adapter.RechargeAdapter;
import com.garrilia.wine36519.adapter.SearchAddressAdapter;
import com.garrilia.wine36519.adapter.SearchHistoryAdapter;
import com.garrilia.wine36519.application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 82-87 and 94-100: me, the profile and avatar, the wallet and pay password, addresses, invoices. */
public class AccountTest extends AppTestBase {

    @Test
    public void job82to85_meShowsTheMemberAndOpensItsPages() {
        // Extra position 4 opens this tab; before login, tapping the name must launch
        // LoginActivity.
        MainActivity loggedOut = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("show_fragment_position", 4));
        click(loggedOut, R.id.tv_username);
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        login();
        MainActivity me = start(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("show_fragment_position", 4));
        // Waits for the seeded member's nickname to arrive from the backend.
        idleUntil("member", () -> text(me, R.id.tv_username).contains("酒友小李"));
        click(me, R.id.tv_member);
        // The member entry opens a dialog rather than another screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(me, R.id.tv_address);
        assertEquals(AddressManageActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job86and87_editTheProfileAndChangeTheAvatar() throws Exception {
        login();
        // Granting the permissions first lets both avatar routes start their activities directly.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountDetailActivity account = start(AccountDetailActivity.class, null);
        StringBuilder hints = new StringBuilder();
        // The four hints are joined in order, each followed by a space, hence the trailing space
        // in the expected string.
        for (int box : new int[]{R.id.et_nickname, R.id.et_industry, R.id.et_company, R.id.et_occupation}) {
            hints.append(((android.widget.TextView) find(account, box)).getHint()).append(' ');
        }
        assertEquals("昵称 行业 公司 职业 ", hints.toString());
        type(account, R.id.et_nickname, "老李");
        click(account, R.id.tv_gender);
        // Choosing the female option shows 女 at once, and after saving the backend stores gender
        // 2.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_female));
        assertEquals("女", text(account, R.id.tv_gender));
        click(account, R.id.tv_other);
        // tv_other saves the profile; the test waits until the backend holds the new nickname.
        idleUntil("saved", () -> "老李".equals(backend.user(PHONE).get("nickName").getAsString()));
        assertEquals(2, backend.user(PHONE).get("gender").getAsInt());

        click(account, R.id.riv_head);
        // button1 of the picture dialog is the camera route, which must start an image-capture
        // intent for a result.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(account).getNextStartedActivityForResult().intent.getAction());
        click(account, R.id.riv_head);
        // The second tap takes the gallery route, after which the screen asks for a crop.
        ReturnTest.pickPhoto(account);
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // the crop app writes its output where it was asked to
        String out = ((android.net.Uri) crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Any decodable image will do here; a blank 200 by 200 JPEG is written to the
            // requested path.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        // The result intent is empty because the screen reads the cropped image from the output
        // path.
        shadowOf(account).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The upload counts as done when avatarUrl starts with upload/. JSON null is checked first
        // because getAsString would throw on it.
        idleUntil("avatar", () -> backend.user(PHONE).get("avatarUrl") != null && !backend.user(PHONE).get("avatarUrl").isJsonNull()
                && backend.user(PHONE).get("avatarUrl").getAsString().startsWith("upload/"));
    }

    @Test
    public void job94to96_walletTiersTopUpAndThePayPassword() {
        login();
        EWalletActivity wallet = start(EWalletActivity.class, null);
        // Waits for a balance containing 300 and for two recharge tiers in the list.
        idleUntil("balance and tiers", () -> text(wallet, R.id.tv_balance).contains("300")
                && rows(wallet.getWindow().getDecorView(), RechargeAdapter.class) == 2);
        type(wallet, R.id.et_recharge, "88");
        click(wallet, R.id.tv_sure);
        // A custom 88 top-up through button1's payment route can only end in one of the two
        // not-completed or cancelled toasts, so either toast is accepted.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.button1));
        idleUntil("alipay answer", () -> "支付未完成".equals(toast()) || "支付已取消".equals(toast()));
        // The order is recorded at the typed amount before the payment outcome, compared with a
        // 0.001 tolerance.
        assertEquals(88.0, backend.order(backend.latestOrderId()).get("actualPrice").getAsDouble(), 0.001);

        // The second tier paid through button2 creates a 500 order and goes down WXPayOrder's path
        // to its not-installed toast.
        press(row(list(wallet.getWindow().getDecorView(), RechargeAdapter.class), 1).findViewById(R.id.tv_denomination));
        press(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button2));
        idleUntil("tier order", () -> backend.order(backend.latestOrderId()).get("actualPrice").getAsDouble() == 500.0);
        idleUntil("wechat answer", () -> "未安装微信，无法支付".equals(toast()));

        ChangePayPasswordActivity change = start(ChangePayPasswordActivity.class, null);
        // The SMS code must be typed before the new password is submitted.
        enterSmsCode(change, PHONE);
        type(change, R.id.et_password, "246810");
        type(change, R.id.et_confirm_password, "246810");
        click(change, R.id.tv_submit);
        // The backend keeps the pay password as the plain string, so it is compared directly.
        idleUntil("pay password", () -> "246810".equals(backend.user(PHONE).get("payPassword").getAsString()));
    }

    @Test
    public void job97to99_addEditAndDeleteAnAddress() {
        login();
        // Seeds the geocoder shadow so that lookups return this one place, whose coordinates must
        // later be stored as "37.12,79.91".
        Address place = new Address(Locale.CHINA);
        place.setFeatureName("和田博物馆");
        place.setThoroughfare("北京西路");
        place.setAdminArea("新疆维吾尔自治区");
        place.setLocality("和田市");
        place.setSubLocality("和田市");
        place.setLatitude(37.12);
        place.setLongitude(79.91);
        shadowOf(AMapLocationClient.geocoder(app())).setFromLocation(Collections.singletonList(place));

        EditAddressActivity edit = start(EditAddressActivity.class, null);
        assertEquals("收货人", ((android.widget.TextView) find(edit, R.id.et_consignee)).getHint().toString());
        type(edit, R.id.et_consignee, "王芳");
        type(edit, R.id.et_phone, "13700137000");
        type(edit, R.id.et_detailed_address, "1 号门");
        click(edit, R.id.tv_other);
        // Saving before a place is chosen is refused with a toast asking the user to choose an
        // address.
        assertEquals("请选择收货地址", toast());
        click(edit, R.id.tv_address);
        // Edit starts select for a result, and select starts search; each is launched by hand from
        // the captured intent.
        ShadowActivity.IntentForResult select = shadowOf(edit).getNextStartedActivityForResult();
        SelectAddressActivity selectAddress = start(SelectAddressActivity.class, select.intent);
        ShadowActivity.IntentForResult searchFor = shadowOf(selectAddress).getNextStartedActivityForResult();
        SearchAddressActivity search = start(SearchAddressActivity.class, searchFor.intent);
        // Each longer prefix must still yield exactly one place before the next is typed.
        for (String typed : new String[]{"博", "博物", "博物馆"}) {
            ((EditText) find(search, R.id.et_search)).setText(typed);
            idleUntil("places", () -> rows(search.getWindow().getDecorView(), SearchAddressAdapter.class) == 1);
        }
        press(row(list(search.getWindow().getDecorView(), SearchAddressAdapter.class), 0));
        // the word typed letter by letter, then taken again from the history, is kept once
        SearchAddressActivity again = start(SearchAddressActivity.class, searchFor.intent);
        // Row 0 of the history is the word just searched.
        press(row(list(again.getWindow().getDecorView(), SearchHistoryAdapter.class), 0));
        idleUntil("places again", () -> rows(again.getWindow().getDecorView(), SearchAddressAdapter.class) == 1);
        press(row(list(again.getWindow().getDecorView(), SearchAddressAdapter.class), 0));
        // A fresh search screen shows a single history row, so the repeated word was not stored
        // twice.
        assertEquals(1, rows(start(SearchAddressActivity.class, searchFor.intent).getWindow().getDecorView(), SearchHistoryAdapter.class));
        // Results are handed back innermost first, from search to select and then from select to
        // edit; the first search screen's result is used.
        shadowOf(selectAddress).receiveResult(searchFor.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(edit).receiveResult(select.intent, shadowOf(selectAddress).getResultCode(), shadowOf(selectAddress).getResultIntent());
        assertTrue(text(edit, R.id.tv_address).contains("和田博物馆"));
        click(edit, R.id.tv_other);
        // The count reaching two means the new address joined one already held by the seeded user,
        // and it sits at index 1.
        idleUntil("saved", () -> backend.user(PHONE).getAsJsonArray("addresses").size() == 2);
        assertEquals("37.12,79.91", backend.user(PHONE).getAsJsonArray("addresses").get(1).getAsJsonObject().get("coordinate").getAsString());

        AddressManageActivity manage = start(AddressManageActivity.class, null);
        idleUntil("addresses", () -> rows(manage.getWindow().getDecorView(), AddressAdapter.class) == 2);
        // The add button's edit screen is consumed by follow, so the next follow sees the screen
        // opened from row 1.
        click(manage, R.id.iv_other);
        follow(manage, EditAddressActivity.class);
        press(row(list(manage.getWindow().getDecorView(), AddressAdapter.class), 1).findViewById(R.id.tv_edit));
        EditAddressActivity editing = follow(manage, EditAddressActivity.class);
        click(editing, R.id.tv_delete);
        // Confirming the delete finishes the edit screen and leaves the user with one address.
        confirmDialog();
        idleUntil("deleted", () -> editing.isFinishing());
        assertEquals(1, backend.user(PHONE).getAsJsonArray("addresses").size());
        // Back closes the manage screen itself.
        click(manage, R.id.iv_back);
        assertTrue(manage.isFinishing());
    }

    @Test
    public void job100_addAnInvoiceTitle() {
        login();
        EditBillActivity bill = start(EditBillActivity.class, null);
        click(bill, R.id.rb_personal);
        // With the personal type, neither the taxpayer number nor the bank field is visible.
        assertFalse(find(bill, R.id.et_taxpayer_num).isShown() || find(bill, R.id.et_bank).isShown());
        click(bill, R.id.rb_company);
        // The company type shows the extra fields; after saving, the backend holds one invoice and
        // the list shows one row.
        type(bill, R.id.et_taxpayer_num, "91653201MA7XXXXX0L");
        type(bill, R.id.et_rise, "和田酒业有限公司");
        type(bill, R.id.et_mailbox, "bill@example.com");
        click(bill, R.id.tv_other);
        idleUntil("saved", () -> backend.user(PHONE).getAsJsonArray("invoices").size() == 1);
        BillManageActivity bills = start(BillManageActivity.class, null);
        idleUntil("titles", () -> rows(bills.getWindow().getDecorView(), BillAdapter.class) == 1);
    }
}
