/*
 * Stand-in for AMap's search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the parts of an
 * address, read from an Android Geocoder Address.
 */
package com.amap.api.services.geocoder;

import android.location.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * AdCode and cityCode both give the Address's postal code, unlike AMap's division code and phone
 * area code; district and township give the same sub-locality.
 */
public class RegeocodeAddress {
    private final Address address;

    public RegeocodeAddress(Address address) {
        this.address = address;
    }

    public String getBuilding() {
        return address.getPremises();
    }

    public String getNeighborhood() {
        return address.getFeatureName();
    }

    public String getTownship() {
        return address.getSubLocality();
    }

    public String getFormatAddress() {
        return address.getAddressLine(0);
    }

    public String getAdCode() {
        return address.getPostalCode();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getCityCode() {
        return address.getPostalCode();
    }

    public String getCity() {
        return address.getLocality();
    }

    public String getProvince() {
        return address.getAdminArea();
    }

    public List<BusinessArea> getBusinessAreas() {
        List<BusinessArea> areas = new ArrayList<>();
        if (address.getSubThoroughfare() != null) {
            areas.add(new BusinessArea(address.getSubThoroughfare()));
        }
        return areas;
    }
}
