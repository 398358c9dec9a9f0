/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): the app only converts coordinates
 * for Baidu's map app (CoordinateConverter, which needs no set-up), so there is nothing to initialise.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context appContext) {
    }

    public static void setCoordType(CoordType type) {
    }
}
