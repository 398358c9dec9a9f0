/*
 * A store with its address, image, distance, delivery details, business hours, tag text and goods,
 * made Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types, or every later
 * field is misread. No field has a setter, so a Store changes only by being rebuilt.
 */
package com.garrilia.wine36519.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A store.
 */
public class Store implements Parcelable {
    private int storeId;
    private String name;
    private String address;
    private String storeUrl;
    private int distance;
    private String deliveryTime;
    private double distributionCost;
    private String startBusinessHours;
    private String endBusinessHours;
    /**
     * label and colors are single Strings; this class does not split them into the lists that
     * StoreTagAdapter takes.
     */
    private String label;
    private String colors;
    private List<StoreGood> goodsList;

    /**
     * Reads one int, three Strings, one int, one String, one double, four Strings, then the goods
     * list, exactly as writeToParcel writes them. Being protected, it cannot be called from other
     * packages except by subclasses; code there builds Stores through CREATOR.
     */
    protected Store(Parcel in) {
        storeId = in.readInt();
        name = in.readString();
        address = in.readString();
        storeUrl = in.readString();
        distance = in.readInt();
        deliveryTime = in.readString();
        distributionCost = in.readDouble();
        startBusinessHours = in.readString();
        endBusinessHours = in.readString();
        label = in.readString();
        colors = in.readString();
        // A null goodsList written by writeTypedList comes back as null.
        goodsList = in.createTypedArrayList(StoreGood.CREATOR);
    }

    /**
     * Android finds this by reflection, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            // The array is returned full of nulls for the framework to fill.
            return new Store[size];
        }
    };

    public int getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public int getDistance() {
        return distance;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public double getDistributionCost() {
        return distributionCost;
    }

    public String getStartBusinessHours() {
        return startBusinessHours;
    }

    public String getEndBusinessHours() {
        return endBusinessHours;
    }

    public String getLabel() {
        return label;
    }

    public String getColors() {
        return colors;
    }

    public List<StoreGood> getGoodsList() {
        return goodsList;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing any write here requires the matching read in the constructor to change at the
        // same position.
        dest.writeInt(storeId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(storeUrl);
        dest.writeInt(distance);
        dest.writeString(deliveryTime);
        // Written as a raw 64-bit double, so the cost comes back bit for bit.
        dest.writeDouble(distributionCost);
        dest.writeString(startBusinessHours);
        dest.writeString(endBusinessHours);
        dest.writeString(label);
        dest.writeString(colors);
        // Needs StoreGood to be Parcelable with a CREATOR.
        dest.writeTypedList(goodsList);
    }
}
