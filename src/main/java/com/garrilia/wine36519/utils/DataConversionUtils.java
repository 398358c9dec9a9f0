/*
 * Converts between AMap location types: a PoiItem to an AMapLocation, and either an AMapLocation
 * or a reverse-geocode result to a PoiItem. Each method returns null when its input is null or
 * when any step throws, after printing the stack trace, so callers must check for null. The
 * business area travels through the AMapLocation street field in both directions.
 */
package com.garrilia.wine36519.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.BusinessArea;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 高德地图数据转换
 */
public class DataConversionUtils {

    /**
     * 转为AMapLocation
     *
     * @param item PoiItem
     * @return AMapLocation
     */
    public static AMapLocation changeToAMapLocation(PoiItem item) {
        if (item != null) {
            try {
                // "lbs" is the provider name given to the new location.
                AMapLocation aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(item.getAdCode());
                // The parts are joined with no separators. A null part appears as the text "null",
                // because that is how Java string concatenation renders null.
                aMapLocation.setAddress(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
                aMapLocation.setCity(item.getCityName());
                aMapLocation.setCityCode(item.getCityCode());
                aMapLocation.setDistrict(item.getAdName());
                // A PoiItem without a LatLonPoint throws here, and the catch below turns that into
                // a null result.
                aMapLocation.setLatitude(item.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(item.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(item.getTitle());
                aMapLocation.setProvince(item.getProvinceName());
                aMapLocation.setStreet(item.getBusinessArea());
                return aMapLocation;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 转为PoiItem
     *
     * @param aMapLocation AMapLocation
     * @return PoiItem
     */
    public static PoiItem changeToPoiItem(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                // The name falls back from description to POI name, then to street, then to the
                // fixed placeholder. TextUtils.isEmpty treats null and "" alike, so the resulting
                // name is never empty.
                String name = aMapLocation.getDescription();
                if (TextUtils.isEmpty(name)) {
                    name = aMapLocation.getPoiName();
                }
                if (TextUtils.isEmpty(name)) {
                    name = aMapLocation.getStreet();
                }
                if (TextUtils.isEmpty(name)) {
                    name = "[位置]";
                }
                // The building id becomes the PoiItem id, and the coordinates are copied into a
                // new LatLonPoint.
                PoiItem poiItem = new PoiItem(aMapLocation.getBuildingId(),
                        new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                        name,
                        aMapLocation.getAddress());
                poiItem.setAdCode(aMapLocation.getAdCode());
                poiItem.setAdName(aMapLocation.getDistrict());
                poiItem.setBusinessArea(aMapLocation.getStreet());
                poiItem.setCityCode(aMapLocation.getCityCode());
                poiItem.setCityName(aMapLocation.getCity());
                poiItem.setProvinceName(aMapLocation.getProvince());
                return poiItem;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 转为PoiItem
     *
     * @param result RegeocodeResult
     * @return PoiItem
     */
    public static PoiItem changeToPoiItem(RegeocodeResult result) {
        if (result != null) {
            try {
                // This uses the same fallback as above, but in the order building, neighborhood,
                // township.
                String name = result.getRegeocodeAddress().getBuilding();
                if (TextUtils.isEmpty(name)) {
                    name = result.getRegeocodeAddress().getNeighborhood();
                }
                if (TextUtils.isEmpty(name)) {
                    name = result.getRegeocodeAddress().getTownship();
                }
                if (TextUtils.isEmpty(name)) {
                    name = "[位置]";
                }
                // The id is always the building, even when it is empty and the name has fallen
                // back to something else. The coordinates come from the query point, so they are
                // exactly the point that was sent for reverse geocoding.
                PoiItem poiItem = new PoiItem(result.getRegeocodeAddress().getBuilding(),
                        result.getRegeocodeQuery().getPoint(),
                        name,
                        result.getRegeocodeAddress().getFormatAddress());
                poiItem.setAdCode(result.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(result.getRegeocodeAddress().getDistrict());
                // Only the first business area is kept. An empty list leaves the business area unset.
                if (!result.getRegeocodeAddress().getBusinessAreas().isEmpty()) {
                    poiItem.setBusinessArea(((BusinessArea) result.getRegeocodeAddress().getBusinessAreas().get(0)).getName());
                }
                poiItem.setCityCode(result.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(result.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(result.getRegeocodeAddress().getProvince());
                return poiItem;
            } catch (Exception e) {
                // This also covers a null address or query inside the result, which throws on the
                // first getter call.
                e.printStackTrace();
            }
        }
        return null;
    }
}
