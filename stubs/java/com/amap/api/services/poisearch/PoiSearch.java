/*
 * Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch). AMap's POI servers can't be
 * had here: the keyword (with the city) is looked up with Android's Geocoder on a worker thread, inside
 * the search bound when one is set, and the places come back on the main thread (code 1000 = success).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PoiItem> pois = new ArrayList<>();
                int code = SUCCESS;
                try {
                    List<Address> found = search(new Geocoder(context, Locale.CHINA), (query.pageNum + 1) * query.pageSize);
                    for (int i = query.pageNum * query.pageSize; found != null && i < found.size(); i++) {
                        pois.add(toPoi(found.get(i)));
                    }
                } catch (IOException e) {
                    code = ERROR_IO;
                }
                final int rCode = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(new PoiResult(query, pois), rCode);
                        }
                    }
                });
            }
        }).start();
    }

    private List<Address> search(Geocoder geocoder, int max) throws IOException {
        String name = (query.city == null ? "" : query.city) + query.keyword;
        if (bound == null) {
            return geocoder.getFromLocationName(name, max);
        }
        double dLat = bound.radiusInMeters / 111000.0;
        double dLng = dLat / Math.max(0.01, Math.cos(Math.toRadians(bound.center.getLatitude())));
        return geocoder.getFromLocationName(name, max, bound.center.getLatitude() - dLat, bound.center.getLongitude() - dLng,
                bound.center.getLatitude() + dLat, bound.center.getLongitude() + dLng);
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
