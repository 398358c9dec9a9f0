/*
 * Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClientOption): the options the
 * stand-in client reads (one fix or updates, with or without an address).
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    String provider() {
        // Hight_Accuracy asks for GPS only here, where AMap's high-accuracy mode combines GPS and
        // network positioning.
        return locationMode == AMapLocationMode.Battery_Saving ? "network" : "gps";
    }
}
