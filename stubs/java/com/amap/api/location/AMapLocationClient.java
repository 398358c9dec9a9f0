/*
 * Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient). AMap's positioning
 * service can't be had here: the fix comes from Android's LocationManager (last known fix, else the
 * next update) and its address from Android's Geocoder (one per process, geocoder(); the POI search
 * stand-in uses it too). Error 12 = no location permission, 4 = no fix from any provider.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Fixes and failures alike reach the one listener. A last known fix is reported at once, however
 * old, before updates are asked for, and those updates come every 2000 ms from a single provider.
 */
public class AMapLocationClient {
    private static Geocoder geocoder;
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /** The process's Geocoder, which gives names to fixes and places to searches. */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext(), Locale.CHINA);
        }
        return geocoder;
    }

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location candidate = manager.getLastKnownLocation(provider);
                if (candidate != null && (last == null || candidate.getTime() > last.getTime())) {
                    last = candidate;
                }
            }
            if (last != null) {
                deliver(last);
                if (option.isOnceLocation()) {
                    return;
                }
            }
            manager.removeUpdates(updates);
            String provider = manager.isProviderEnabled(option.provider()) ? option.provider() : LocationManager.NETWORK_PROVIDER;
            if (!manager.isProviderEnabled(provider)) {
                fail(4, "no location provider enabled");
                return;
            }
            manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            fail(12, "location permission denied");
        }
    }

    public void stopLocation() {
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
    }

    private void fail(int code, String info) {
        started = false;
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void deliver(Location fix) {
        if (option.isOnceLocation()) {
            // one fix only; the client counts as started until stopLocation, as AMap's does
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
        }
        final AMapLocation location = new AMapLocation(fix);
        if (!option.isNeedAddress() || !Geocoder.isPresent()) {
            report(location);
        } else if (Build.VERSION.SDK_INT >= 33) {
            geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    name(location, addresses);
                    report(location);
                }

                @Override
                public void onError(String message) {
                    location.setErrorInfo(message);
                    report(location);
                }
            });
        } else {
            try {
                name(location, geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1));
            } catch (IOException e) {
                location.setErrorInfo(e.getMessage());
            }
            report(location);
        }
    }

    private static void name(AMapLocation location, List<Address> addresses) {
        if (addresses != null && !addresses.isEmpty()) {
            Address address = addresses.get(0);
            location.setProvince(address.getAdminArea());
            location.setCity(address.getLocality());
            location.setDistrict(address.getSubLocality());
            location.setStreet(address.getThoroughfare());
            // POI and AOI both take the same feature name here, where AMap reports the nearby
            // point of interest and the enclosing area separately.
            location.setPoiName(address.getFeatureName());
            location.setAoiName(address.getFeatureName());
            // This is a postal code here, where AMap's adCode is the administrative division code;
            // cityCode, AMap's telephone area code, is left null.
            location.setAdCode(address.getPostalCode());
            location.setAddress(address.getAddressLine(0));
        }
    }

    private void report(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
