/*
 * Holds one cellar order as plain fields with getters and setters, and makes it Parcelable so it
 * can be passed between Android components. The Parcel constructor and writeToParcel form a
 * matched pair: writeToParcel emits every field in a fixed sequence, and the constructor reads
 * them back in that same sequence, ending with the goods list rebuilt through StoreGood.CREATOR. A
 * Parcel stores no field names, only values in order. Any field added must therefore be written
 * and read at the same position and with the same type in both methods, or every later field is
 * misread.
 */
package com.garrilia.wine36519.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** 酒窖订单
 */

public class CellarOrder implements Parcelable{
    /**
     * Int fields start at 0 and String fields at null until set, and both pass through the Parcel
     * unchanged, nulls included.
     */
    private int wineCellarOrderId;
    private String orderNumber;
    private int storeId;
    private String store;
    private int type;
    private int userId;
    private String deliveryTime;
    /**
     * status and distributionStatus are bare integer codes; this class defines no meaning or range
     * for them, so it accepts and carries any int.
     */
    private int status;
    private int distributionStatus;

    private String nickName;
    private String createTime;
    private String remark;

    private String consignee; //收货人
    private String phone; //收货人电话
    private String detailedAddress; //收货地址
    /**
     * Coordinates are kept as opaque strings; nothing in this class parses or checks their format.
     */
    private String coordinate; //收货地址坐标
    private String placeName; //收货地址小区名称
    private String street; //街道（配送）
    private String storePhone; // 门店电话
    private String startBusinessHours; //开始营业时间
    private String endBusinessHours;   //结束营业时间

    private String storeAddress;     //门店地址
    private String storeCoordinate;  //门店地址坐标

    private String securityCode;
    private String distributionId;     //配送编号

    private String distributionBy;
    /**
     * May be null. writeTypedList records a null marker for a null list, and createTypedArrayList
     * then returns null, so a missing list stays null after a round trip instead of becoming
     * empty.
     */
    private List<StoreGood> goodsList;

    /**
     * Protected, so code outside this package and its subclasses gets instances through CREATOR.
     * Each read must match the type and position of the matching write in writeToParcel; reading a
     * String where an int was written, or skipping one read, shifts every later field and corrupts
     * the rebuilt order.
     */
    protected CellarOrder(Parcel in) {
        wineCellarOrderId = in.readInt();
        orderNumber = in.readString();
        storeId = in.readInt();
        store = in.readString();
        type = in.readInt();
        userId = in.readInt();
        deliveryTime = in.readString();
        status = in.readInt();
        distributionStatus = in.readInt();
        nickName = in.readString();
        createTime = in.readString();
        remark = in.readString();
        consignee = in.readString();
        phone = in.readString();
        detailedAddress = in.readString();
        coordinate = in.readString();
        placeName = in.readString();
        street = in.readString();
        storePhone = in.readString();
        startBusinessHours = in.readString();
        endBusinessHours = in.readString();
        storeAddress = in.readString();
        storeCoordinate = in.readString();
        securityCode = in.readString();
        distributionId = in.readString();
        distributionBy = in.readString();
        // Comes last because writeToParcel writes it last; StoreGood.CREATOR builds each element,
        // so StoreGood's own write and read layout must agree as well.
        goodsList = in.createTypedArrayList(StoreGood.CREATOR);
    }

    public int getWineCellarOrderId() {
        return wineCellarOrderId;
    }

    public void setWineCellarOrderId(int wineCellarOrderId) {
        this.wineCellarOrderId = wineCellarOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDistributionStatus() {
        return distributionStatus;
    }

    public void setDistributionStatus(int distributionStatus) {
        this.distributionStatus = distributionStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStartBusinessHours() {
        return startBusinessHours;
    }

    public void setStartBusinessHours(String startBusinessHours) {
        this.startBusinessHours = startBusinessHours;
    }

    public String getEndBusinessHours() {
        return endBusinessHours;
    }

    public void setEndBusinessHours(String endBusinessHours) {
        this.endBusinessHours = endBusinessHours;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreCoordinate() {
        return storeCoordinate;
    }

    public void setStoreCoordinate(String storeCoordinate) {
        this.storeCoordinate = storeCoordinate;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    public String getDistributionBy() {
        return distributionBy;
    }

    public void setDistributionBy(String distributionBy) {
        this.distributionBy = distributionBy;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller who edits it also changes
     * this order.
     */
    public List<StoreGood> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up in this order.
     */
    public void setGoodsList(List<StoreGood> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wineCellarOrderId);
        dest.writeString(orderNumber);
        dest.writeInt(storeId);
        dest.writeString(store);
        dest.writeInt(type);
        dest.writeInt(userId);
        dest.writeString(deliveryTime);
        dest.writeInt(status);
        dest.writeInt(distributionStatus);
        dest.writeString(nickName);
        dest.writeString(createTime);
        dest.writeString(remark);
        dest.writeString(consignee);
        dest.writeString(phone);
        dest.writeString(detailedAddress);
        dest.writeString(coordinate);
        dest.writeString(placeName);
        dest.writeString(street);
        dest.writeString(storePhone);
        dest.writeString(startBusinessHours);
        dest.writeString(endBusinessHours);
        dest.writeString(storeAddress);
        dest.writeString(storeCoordinate);
        dest.writeString(securityCode);
        dest.writeString(distributionId);
        dest.writeString(distributionBy);
        // Must stay the final write to line up with the constructor's final createTypedArrayList
        // call.
        dest.writeTypedList(goodsList);
    }

    /**
     * The platform finds this public static field by name when it rebuilds a CellarOrder from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<CellarOrder> CREATOR = new Creator<CellarOrder>() {
        @Override
        public CellarOrder createFromParcel(Parcel in) {
            return new CellarOrder(in);
        }

        @Override
        public CellarOrder[] newArray(int size) {
            // Returns an array of the requested length whose entries are all null, for Parcel code
            // that reads arrays of orders.
            return new CellarOrder[size];
        }
    };
}
