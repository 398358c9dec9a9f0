/*
 * Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch). AMap's POI servers can't be
 * had here: the keyword (with the city) is looked up with Android's Geocoder (the process's one, see
 * AMapLocationClient.geocoder), places outside the search bound are left out, and one page of them comes
 * back on the main thread (code 1000 = success).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The bound is applied only after the name lookup, which fetches at most (pageNum + 1) * pageSize
 * places, so a page can come back short or empty even when more places lie inside the bound, where
 * AMap searches within it.
 */
public class PoiSearch {
    public static final int SUCCESS = 1000;
    private static final int ERROR_IO = 1806;
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /**
         * The category is dropped, so results are not filtered by place type as AMap's are.
         */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        /**
         * isDistanceSort is ignored, and places keep Geocoder's order, where AMap sorts them by
         * distance when it is true.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Handler main = new Handler(Looper.getMainLooper());
        final String name = (query.city == null ? "" : query.city) + query.keyword;
        final int max = (query.pageNum + 1) * query.pageSize;
        final Geocoder geocoder = AMapLocationClient.geocoder(context);
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, max, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(final List<Address> found) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(found, SUCCESS);
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(null, ERROR_IO);
                        }
                    });
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found = null;
                int code = SUCCESS;
                try {
                    found = geocoder.getFromLocationName(name, max);
                } catch (IOException e) {
                    code = ERROR_IO;
                }
                final List<Address> result = found;
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result, rCode);
                    }
                });
            }
        }).start();
    }

    /** One page of the places found, those outside the search bound left out. */
    private void deliver(List<Address> found, int rCode) {
        ArrayList<PoiItem> pois = new ArrayList<>();
        List<Address> inBound = new ArrayList<>();
        for (int i = 0; found != null && i < found.size(); i++) {
            if (bound == null || distance(bound.center, found.get(i)) <= bound.radiusInMeters) {
                inBound.add(found.get(i));
            }
        }
        // With pageNum 1 and pageSize 20, 40 places are fetched; if 25 lie in the bound, this page
        // holds indices 20 to 24, five items.
        for (int i = query.pageNum * query.pageSize; i < inBound.size() && i < (query.pageNum + 1) * query.pageSize; i++) {
            pois.add(toPoi(inBound.get(i)));
        }
        if (listener != null) {
            listener.onPoiSearched(new PoiResult(query, pois), rCode);
        }
    }

    private static float distance(LatLonPoint center, Address address) {
        float[] result = new float[1];
        Location.distanceBetween(center.getLatitude(), center.getLongitude(), address.getLatitude(), address.getLongitude(), result);
        return result[0];
    }

    private static PoiItem toPoi(Address address) {
        PoiItem item = new PoiItem(address.getFeatureName(), new LatLonPoint(address.getLatitude(), address.getLongitude()),
                address.getFeatureName(), address.getThoroughfare());
        item.setProvinceName(address.getAdminArea());
        item.setCityName(address.getLocality());
        item.setAdName(address.getSubLocality());
        item.setAdCode(address.getPostalCode());
        item.setBusinessArea(address.getSubThoroughfare());
        return item;
    }
}
