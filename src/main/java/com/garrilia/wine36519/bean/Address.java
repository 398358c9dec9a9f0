/*
 * A delivery address with read-only fields, Serializable so a whole Address can be passed in an
 * Intent or Bundle.
 */
package com.garrilia.wine36519.bean;

import java.io.Serializable;

/**
 * A delivery address. coordinate holds "latitude,longitude".
 */
public class Address implements Serializable {
    /**
     * This class has no constructor or setter that assigns these fields, so its own methods only
     * read them.
     */
    private int addressId;
    private String consignee;
    private String phone;
    private String placeName;
    private String detailedAddress;
    private String street;
    private String coordinate;
    /**
     * isDefault is false unless the field is set from outside.
     */
    private boolean isDefault;

    public int getAddressId() {
        return addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getStreet() {
        return street;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public boolean isIsDefault() {
        return isDefault;
    }
}
