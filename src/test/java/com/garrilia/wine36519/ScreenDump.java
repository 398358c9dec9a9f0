/*
 * Starts the app's launcher activity on a 411×731 dp xhdpi screen with native graphics and lets
 * the main looper run. It then prints every visible view as an indented line and, when the
 * screenshot property is set, draws the window into a PNG. start() does these steps in that order,
 * and print walks the view tree depth first.
 */
package com.garrilia.wine36519;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import backend.ShopBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: starts the backend stand-in and points the app at it, boots the launcher activity from the manifest under Robolectric, prints the
 * screen's view tree and writes it as a PNG (system property "screenshot"). Named so that surefire
 * does not run it with the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenDump {

    @Test
    public void start() throws Exception {
        // The backend starts before the activity is built, so requests made during setup can be
        // answered.
        ShopBackend.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is the first activity this package registers for MAIN and LAUNCHER; if
        // there were none, get(0) would throw IndexOutOfBoundsException.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        // Idling runs the work the activity posted during setup, so the dump shows the screen
        // after that work.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + launcher.getName());
        print(root, "");
        String out = System.getProperty("screenshot");
        if (out != null) {
            // The NATIVE graphics mode makes draw produce real pixels. A window with zero width or
            // height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot written to " + out);
        }
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id report -1 and get no name. Each line ends with left,top and
        // width×height in pixels, and every level down is indented two more spaces.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " [" + view.getLeft() + "," + view.getTop()
                + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
