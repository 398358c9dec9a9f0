/*
 * Gets the device position through the AMap location SDK, shows a place name in a TextView, and
 * caches the coordinates in preferences for later reads. All methods share one lazily created
 * AMapLocationClient bound to the application context, so start, cancel and isStarted act on the
 * same client the lookups use. A lookup sets up a single high-accuracy fix with address data. Its
 * callback writes "current_longitude" and "current_latitude", which the two getters parse back, so
 * the getters return real values only after a successful fix.
 */
package com.garrilia.wine36519.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garrilia.wine36519.application.MyApplication;

/**
 *  定位工具类
 */

public class LocationUtils {
    private static final String TAG = "LocationUtils";
    /**
     * Created on first need by getLocationClient and kept afterwards; nothing here sets it back to
     * null.
     */
    private static AMapLocationClient aMapLocationClient;

    public static  void getLocationFromAMap(final Context context, final TextView tv) {
        Log.d(TAG, context + " getLocationFromAMap"+isStarted(context));
        AMapLocationClient client = getLocationClient(context);
        client.startLocation();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // tv and the stored coordinates change only inside this callback, when a result arrives.
        client.setLocationListener(new AMapLocationListener() {
            /**
             * 定位结果回调函数
             */
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null && amapLocation != null) {
                    //定位成功
                    if (amapLocation.getErrorCode() == 0) {
                        // Drops the last character, e.g. "杭州市" becomes "杭州". An empty city name
                        // is shown as it is.
                        String city = amapLocation.getCity();
                        tv.setText(TextUtils.isEmpty(city) ? city : city.substring(0, city.length() - 1));
                        // Coordinates are stored as decimal text under the keys the getters read.
                        // A failed fix leaves any earlier values in place.
                        PreferencesUtils.putString(context, "current_longitude", amapLocation.getLongitude() + "");
                        PreferencesUtils.putString(context, "current_latitude", amapLocation.getLatitude() + "");
                    } else {
                        // A non-zero error code only logs the code and message, and tv keeps its
                        // current text.
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.startLocation();


    }
    public static  void getDetailedLocationFromAMap(final Context context, final TextView tv) {
        Log.d(TAG, context + " getLocationFromAMap2"+isStarted(context));
        // Uses the application context for both the client and the preferences. The passed context
        // appears only in the log line.
        AMapLocationClient client = getLocationClient(MyApplication.applicationContext);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        client.setLocationListener(new AMapLocationListener() {
            /**
             * 定位结果回调函数
             */
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null && amapLocation != null) {
                    //定位成功
                    if (amapLocation.getErrorCode() == 0) {
                        // Shows the AOI name from the address result instead of the city.
                        tv.setText(amapLocation.getAoiName());
                        PreferencesUtils.putString(MyApplication.applicationContext, "current_longitude", amapLocation.getLongitude() + "");
                        PreferencesUtils.putString(MyApplication.applicationContext, "current_latitude", amapLocation.getLatitude() + "");
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client.setLocationOption(option);

        client.startLocation();

    }
    //获取定位的经度
    public static double getCurrentLongitudeFromAMap(Context context) {
        // Returns 0 and shows a toast when no fix has been stored yet. Otherwise it parses the
        // stored text back to a double.
        String longitude = PreferencesUtils.getString(context, "current_longitude");
        if (TextUtils.isEmpty(longitude)) {
            ToastUtils.showShort(context, "无法拿到定位");
            return 0;
        } else {
            return Double.valueOf(PreferencesUtils.getString(context, "current_longitude"));
        }
    }

    //获取定位的纬度
    public static double getCurrentLatitudeFromAMap(Context context) {
        // Follows the same rule as the longitude getter, for the "current_latitude" key.
        String latitude = PreferencesUtils.getString(context, "current_latitude");
        if (TextUtils.isEmpty(latitude)) {
            ToastUtils.showShort(context, "无法拿到定位");
            return 0;
        } else {
            return Double.valueOf(PreferencesUtils.getString(context, "current_latitude"));
        }

    }
    /**
     * Stops the shared client only if it is running, so a second call does nothing. The context
     * argument is not used.
     */
    public static  void cancel(Context context) {
        AMapLocationClient locationClient = getLocationClient(MyApplication.applicationContext);
        Log.d(TAG, locationClient + "  " + locationClient.isStarted());
        if (locationClient.isStarted()) {
            locationClient.stopLocation();
        }
        Log.d(TAG, "after" + locationClient + "  " + locationClient.isStarted());

    }
    /**
     * Starts the shared client only when it is stopped, using the option and listener settings
     * already on the client.
     */
    public static  void start(Context context) {
        AMapLocationClient locationClient = getLocationClient(MyApplication.applicationContext);
        Log.d(TAG, locationClient + "  " + locationClient.isStarted());
        if (!locationClient.isStarted()) {
            locationClient.startLocation();
        }
        Log.d(TAG, "after start  " + locationClient + "  " + locationClient.isStarted());
        
    }
    /**
     * Calling this creates the shared client if none exists yet, so client2 is never null here.
     */
    public static boolean isStarted(Context context) {
        AMapLocationClient client2 = getLocationClient(MyApplication.applicationContext);
        Log.d(TAG, "isStarted   "+client2);
        return client2.isStarted();
    }
    /**
     * The context argument is ignored. The client is always built on
     * MyApplication.applicationContext, so the static field holds no Activity.
     */
    private static AMapLocationClient getLocationClient(Context context) {
        Log.d(TAG, "getLocationClient"+aMapLocationClient);
        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(MyApplication.applicationContext);
        }
        return aMapLocationClient;
    }

}
