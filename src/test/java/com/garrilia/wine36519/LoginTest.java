/*
 * Runs the login, registration, agreement and password-reset screens against the shared test
 * backend, which records the SMS codes it sends and the users it holds. Each test types into
 * fields and clicks views by id, waits for a toast, a login state or a started screen, then checks
 * MyApplication's login state or the backend's records.
 */
package com.garrilia.wine36519;

import com.garrilia.wine36519.activity.login.ForgetPasswordActivity;
import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.activity.login.ProtocolActivity;
import com.garrilia.wine36519.activity.login.RegisterActivity;
import com.garrilia.wine36519.activity.personal.AddressManageActivity;
import com.garrilia.wine36519.application.MyApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 88-93: logging in, registering, the agreement, resetting the password, an expired login. */
public class LoginTest extends AppTestBase {

    @Test
    public void job88_logInWithAnSmsCode() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_get_verify);
        idleUntil("code sent", () -> backend.lastSmsCode(PHONE) != null);
        // The wrong code is chosen to differ from the one sent: 111111 if the sent code happens to
        // be 000000, otherwise 000000, so the first attempt is always refused.
        type(login, R.id.et_password, "000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000");
        // The agreement box is ticked before the login click, as in every login and register flow
        // in this file.
        click(login, R.id.cb_protocol);
        click(login, R.id.tv_login);
        idleUntil("refused", () -> "验证码错误".equals(toast()));
        assertFalse(MyApplication.getInstance().isLogin());
        // Retyping the code the backend last sent for this phone makes the second attempt succeed,
        // and the nickname then comes from the backend's user record.
        type(login, R.id.et_password, backend.lastSmsCode(PHONE));
        click(login, R.id.tv_login);
        idleUntil("logged in", () -> MyApplication.getInstance().isLogin());
        assertEquals("酒友小李", MyApplication.getInstance().getUser_2().getNickName());
    }

    @Test
    public void job89_aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, null);
        // Switching the login way first makes et_password take a password instead of an SMS code.
        click(login, R.id.tv_change_login_way);
        click(login, R.id.cb_protocol);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "wrong123");
        click(login, R.id.tv_login);
        idleUntil("refused", () -> "手机号或密码错误".equals(toast()));
        assertFalse(MyApplication.getInstance().isLogin());
    }

    @Test
    public void job90and91_registerANewPhoneAndReadTheAgreement() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_protocol);
        assertEquals(ProtocolActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // RegisterActivity is started on its own rather than from LoginActivity, so its result
        // code 260 is read from its shadow instead of being delivered to a caller.
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.et_phone, "13900139000");
        enterSmsCode(register, "13900139000");
        click(register, R.id.cb_protocol);
        click(register, R.id.tv_register);
        idleUntil("registered", () -> MyApplication.getInstance().isLogin());
        assertEquals(260, shadowOf(register).getResultCode());
        assertNotNull(backend.user("13900139000"));
    }

    @Test
    public void job92_resetTheLoginPassword() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, null);
        type(forget, R.id.et_phone, PHONE);
        enterSmsCode(forget, PHONE);
        type(forget, R.id.et_password, "newpass1");
        type(forget, R.id.et_confirm_password, "newpass1");
        click(forget, R.id.tv_finish);
        idleUntil("reset", () -> forget.isFinishing());
        // The new password is checked in the backend's user record, not by logging in again.
        assertEquals("newpass1", backend.user(PHONE).get("password").getAsString());
    }

    @Test
    public void job93_anExpiredLoginSendsToLogin() {
        login();
        // Resetting the backend after login leaves the app holding a login the backend no longer
        // knows, so opening the address screen must log the user out and start LoginActivity.
        backend.reset();
        AddressManageActivity addresses = start(AddressManageActivity.class, null);
        idleUntil("sent to login", () -> shadowOf(addresses).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(addresses).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyApplication.getInstance().isLogin());
    }
}
