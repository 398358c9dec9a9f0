/*
 * An order with its prices, delivery details, store details and goods, made Parcelable so it can
 * be passed between Android components. writeToParcel writes the fields in a fixed sequence, and
 * the Parcel constructor reads them back in that same sequence, so the two must always change
 * together. CREATOR is how Android rebuilds single Orders and arrays of them. Only status and
 * returnGoodsStatus have setters.
 */
package com.garrilia.wine36519.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * An order.
 */
public class Order implements Parcelable {
    /**
     * Fields are declared in the order they are parcelled; a new field needs a write and a read at
     * the same position in both methods.
     */
    private int orderId;
    private String orderNumber;
    /**
     * These status and type fields are bare int codes whose meanings are not defined here.
     */
    private int status;
    private int type;
    private int returnGoodsStatus;
    private int returnGoodsId;
    private int distributionStatus;
    private String paymentMethod;
    private String refundMethod;
    private String logisticsNumber;
    private String paymentDeadline;
    /**
     * Money fields are doubles, so sums of them can carry binary rounding.
     */
    private double actualPrice;
    private double orderPrice;
    private double couponAmount;
    private double memberAmount;
    private double distributionCost;
    private String createTime;
    private String deliveryTime;
    private String consignee;
    private String phone;
    private String placeName;
    private String detailedAddress;
    private String remark;
    private String nickName;
    private String store;
    private int storeId;
    private String storeAddress;
    private String storeCoordinate;
    private String startBusinessHours;
    private String endBusinessHours;
    /**
     * Parcelled as a typed list, which needs StoreGood to be Parcelable with a CREATOR.
     */
    private List<StoreGood> goodsList;

    /**
     * A Parcel has no field names, so each read takes whatever was written next. Swapping the
     * reads of status and type would swap their values silently, and reading an int where a String
     * was written would shift every later field. Being protected, it cannot be called from other
     * packages except by subclasses; code there builds Orders through CREATOR.
     */
    protected Order(Parcel in) {
        orderId = in.readInt();
        orderNumber = in.readString();
        status = in.readInt();
        type = in.readInt();
        returnGoodsStatus = in.readInt();
        returnGoodsId = in.readInt();
        distributionStatus = in.readInt();
        paymentMethod = in.readString();
        refundMethod = in.readString();
        logisticsNumber = in.readString();
        paymentDeadline = in.readString();
        actualPrice = in.readDouble();
        orderPrice = in.readDouble();
        couponAmount = in.readDouble();
        memberAmount = in.readDouble();
        distributionCost = in.readDouble();
        createTime = in.readString();
        deliveryTime = in.readString();
        consignee = in.readString();
        phone = in.readString();
        placeName = in.readString();
        detailedAddress = in.readString();
        remark = in.readString();
        nickName = in.readString();
        store = in.readString();
        storeId = in.readInt();
        storeAddress = in.readString();
        storeCoordinate = in.readString();
        startBusinessHours = in.readString();
        endBusinessHours = in.readString();
        // If a null goodsList was written, createTypedArrayList returns null, so null survives the
        // round trip.
        goodsList = in.createTypedArrayList(StoreGood.CREATOR);
    }

    /**
     * Android finds this by reflection, so it must stay public, static, final and named CREATOR.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            // The array comes back filled with nulls for the framework to fill.
            return new Order[size];
        }
    };

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this instance; an Order rebuilt from a Parcel is a separate object.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(int returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public int getReturnGoodsId() {
        return returnGoodsId;
    }

    public int getDistributionStatus() {
        return distributionStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getRefundMethod() {
        return refundMethod;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public String getPaymentDeadline() {
        return paymentDeadline;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getMemberAmount() {
        return memberAmount;
    }

    public double getDistributionCost() {
        return distributionCost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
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

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStore() {
        return store;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreCoordinate() {
        return storeCoordinate;
    }

    public String getStartBusinessHours() {
        return startBusinessHours;
    }

    public String getEndBusinessHours() {
        return endBusinessHours;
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
        // The write sequence is one int, one String, five ints, four Strings, five doubles, nine
        // Strings, one int, four Strings, then the goods list, exactly mirroring the constructor.
        dest.writeInt(orderId);
        // writeString accepts null and readString then returns null, so null strings survive.
        dest.writeString(orderNumber);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeInt(returnGoodsStatus);
        dest.writeInt(returnGoodsId);
        dest.writeInt(distributionStatus);
        dest.writeString(paymentMethod);
        dest.writeString(refundMethod);
        dest.writeString(logisticsNumber);
        dest.writeString(paymentDeadline);
        // Doubles are written as raw 64-bit values, so prices come back bit for bit.
        dest.writeDouble(actualPrice);
        dest.writeDouble(orderPrice);
        dest.writeDouble(couponAmount);
        dest.writeDouble(memberAmount);
        dest.writeDouble(distributionCost);
        dest.writeString(createTime);
        dest.writeString(deliveryTime);
        dest.writeString(consignee);
        dest.writeString(phone);
        dest.writeString(placeName);
        dest.writeString(detailedAddress);
        dest.writeString(remark);
        dest.writeString(nickName);
        dest.writeString(store);
        dest.writeInt(storeId);
        dest.writeString(storeAddress);
        dest.writeString(storeCoordinate);
        dest.writeString(startBusinessHours);
        dest.writeString(endBusinessHours);
        dest.writeTypedList(goodsList);
    }
}
