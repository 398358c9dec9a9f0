/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): the app only converts coordinates
 * for Baidu's map app, so initialising keeps the context and the chosen coordinate type.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
