/*
 * Thin static wrappers over platform calls, each annotated with the API level it needs.
 * overridePendingTransition, getThumbnail and getExternalCacheDir call straight through. recreate,
 * setLayerType and setUiOptions first check Build.VERSION.SDK_INT and do nothing on older
 * releases.
 */
package com.garrilia.wine36519.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;

import java.io.File;

/**
 *  版本兼容类
 */

public class MethodsCompat {

    @TargetApi(5)
    public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    @TargetApi(7)
    public static Bitmap getThumbnail(ContentResolver cr, long origId, int kind, BitmapFactory.Options options) {
        // Returns whatever MediaStore gives for this image id and thumbnail kind, passing options
        // on.
        return MediaStore.Images.Thumbnails.getThumbnail(cr, origId, kind, options);
    }

    @TargetApi(8)
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    @TargetApi(11)
    public static void recreate(Activity activity) {
        // Below API 11 the call is skipped, so the Activity is not recreated.
        if (Build.VERSION.SDK_INT >= 11)
            activity.recreate();
    }

    @TargetApi(11)
    public static void setLayerType(View view, int layerType, Paint paint) {
        if (Build.VERSION.SDK_INT >= 11){
            view.setLayerType(layerType, paint);
        }
    }

    @TargetApi(14)
    public static void setUiOptions(Window window, int uiOptions) {
        if (Build.VERSION.SDK_INT >= 14){
            window.setUiOptions(uiOptions);
        }
    }
}
