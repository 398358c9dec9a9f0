package com.garrilia.wine36519;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilia.wine36519.activity.login.LoginActivity;
import com.garrilia.wine36519.application.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import backend.ShopBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, which it starts once and points the
 * app at before any app class reads the address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public abstract class AppTestBase {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc123";
    protected static ShopBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShopBackend.start();
    }

    /** The stand-in back to its data file, and the app's process-wide objects that hold the last test's Application dropped. */
    @Before
    public void freshState() throws Exception {
        backend.reset();
        MyApplication.requestQueue = null;
        java.lang.reflect.Field client = com.garrilia.wine36519.utils.LocationUtils.class.getDeclaredField("aMapLocationClient");
        client.setAccessible(true);
        client.set(null, null);
    }

    @After
    public void clearQueue() {
        if (MyApplication.requestQueue != null) {
            MyApplication.requestQueue.cancelAll(request -> true);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive meanwhile). */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets pending answers arrive and animations run for a short while, for steps whose result is that nothing changes. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent == null ? new Intent(app(), cls) : intent);
        return controller.setup().get();
    }

    /** The activity the given one started last, launched for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName() + " to be started, not " + (next == null ? null : next.getComponent()), next != null
                && next.getComponent().getClassName().equals(expected.getName()));
        return start(expected, next);
    }

    /** The screen's own view with this id: rows of lists, which reuse ids, are not searched. */
    protected static View find(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup && !(root instanceof android.support.v7.widget.RecyclerView)
                && !(root instanceof android.widget.AdapterView)) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list whose adapter is of this class that shows on screen, else the first one in any attached view tree under root. */
    protected static android.support.v7.widget.RecyclerView list(View root, Class<?> adapter) {
        android.support.v7.widget.RecyclerView shown = list(root, adapter, true);
        return shown != null ? shown : list(root, adapter, false);
    }

    private static android.support.v7.widget.RecyclerView list(View root, Class<?> adapter, boolean onScreen) {
        if (root instanceof android.support.v7.widget.RecyclerView && adapter.isInstance(((android.support.v7.widget.RecyclerView) root).getAdapter())
                && (!onScreen || root.isShown() && root.getGlobalVisibleRect(new Rect()))) {
            return (android.support.v7.widget.RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = list(((android.view.ViewGroup) root).getChildAt(i), adapter, onScreen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static int rows(View root, Class<?> adapter) {
        android.support.v7.widget.RecyclerView list = list(root, adapter);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A row of a list that a user can reach, scrolled to as a finger would, with the change animations run to their end. */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        assertTrue("list is not on screen", reachable(list));
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        if (list.getItemAnimator() != null) {
            list.getItemAnimator().endAnimations();
        }
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not laid out", holder != null);
        return holder.itemView;
    }

    /** The count that the list's row shows in its tv_num. */
    protected static String numberOn(android.support.v7.widget.RecyclerView list, int position) {
        return ((android.widget.TextView) row(list, position).findViewById(R.id.tv_num)).getText().toString();
    }

    /**
     * Whether a finger could reach the view: shown, with a size, and inside its window once its scrolling parents
     * have scrolled it into view.
     */
    protected static boolean reachable(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return v.getGlobalVisibleRect(new Rect());
    }

    /**
     * Presses the view as a finger does: a touch sent to its window at the centre of the part that shows. Fails when
     * no finger could reach it, or when the touch is taken by a view that is neither it, inside it nor around it.
     */
    protected static void press(View v) {
        assertTrue("view to press is missing or out of reach: " + v, reachable(v));
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        View window = v.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
        assertTrue("the touch on " + v + " reached no listener", window.dispatchTouchEvent(down));
        View taker = window;
        for (Object target; taker instanceof android.view.ViewGroup
                && (target = ReflectionHelpers.getField(taker, "mFirstTouchTarget")) != null; ) {
            taker = ReflectionHelpers.getField(target, "child");
        }
        assertTrue("the touch on " + v + " was taken by " + taker, lineage(taker, v) || lineage(v, taker));
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
        window.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether inner is outer or lies inside it. */
    private static boolean lineage(View inner, View outer) {
        for (Object p = inner; p instanceof View; p = ((View) p).getParent()) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the sure button of the app's confirm dialog (DialogUtils) that is showing. */
    protected static void confirmDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        press(dialog.findViewById(R.id.tv_delete_sure));
    }

    protected static View find(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    protected static void click(Activity activity, int id) {
        press(find(activity, id));
    }

    protected static void type(Activity activity, int id, String text) {
        assertTrue("text box is out of reach", reachable(find(activity, id)));
        ((EditText) find(activity, id)).setText(text);
    }

    /** Asks the screen for an SMS code for this phone and types the code the stand-in sent into its code box. */
    protected static void enterSmsCode(Activity screen, String phone) {
        click(screen, R.id.tv_get_verify);
        idleUntil("code sent", () -> backend.lastSmsCode(phone) != null);
        type(screen, R.id.et_verify, backend.lastSmsCode(phone));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A call to the stand-in as the logged-in user from elsewhere (another device), e.g. to fill the cart. */
    protected static String api(String method, String path, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", MyApplication.getInstance().getToken());
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Logs in with the seeded member's password through LoginActivity, as a user would. */
    protected static void login() {
        if (MyApplication.getInstance().isLogin()) {
            return;
        }
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_change_login_way);
        click(login, R.id.cb_protocol);
        click(login, R.id.tv_login);
        idleUntil("login", () -> MyApplication.getInstance().isLogin());
    }
}
