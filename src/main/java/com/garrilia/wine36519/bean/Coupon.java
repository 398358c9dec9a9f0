/*
 * Holds one user coupon as fields with getters and setters, and makes it Parcelable. writeToParcel
 * and the Parcel constructor must list the same fields in the same order and with the same types,
 * because the Parcel keeps only the values. Booleans travel as single bytes and money amounts as
 * doubles. CREATOR is the entry point the platform uses to rebuild a Coupon.
 */
package com.garrilia.wine36519.bean;

import android.os.Parcel;
import android.os.Parcelable;

/* 优惠劵实体类
  CouponType: 优惠券分类描述
  IsUsed: 是否已使用
  LimitedAmount: 订单消费满减金额
  CreateTime: 创建时间
  UserId: 用户编号
  StoreIds: 使用门店编号列表（逗号分隔）
 ***/

public class Coupon implements Parcelable {

    private int userCouponId;
    private int couponTypeCode;
    private String couponType;
    private String name;
    private String introduce;
    /**
     * Amounts are binary doubles, so a decimal such as 0.1 is not stored exactly, and sums or
     * comparisons of amounts can carry small rounding errors.
     */
    private double couponAmount;
    private double limitedAmount;
    /**
     * Validity times are opaque strings. Nothing in this class parses them or relates them to
     * isEffective, which is stored and carried on its own.
     */
    private String effectiveStartTime;
    private String effectiveEndTime;
    private String createTime;
    private int userId;
    private boolean isUsed;
    private String storeIds;
    private int type; //1所有门店使用，2部分门店可用
    private boolean isEffective; //是否有效

    /**
     * Reads back what writeToParcel wrote, in the same order. A boolean byte of 0 becomes false
     * and any other value becomes true, so the 1 written for true restores true.
     */
    protected Coupon(Parcel in) {
        userCouponId = in.readInt();
        couponTypeCode = in.readInt();
        couponType = in.readString();
        name = in.readString();
        introduce = in.readString();
        couponAmount = in.readDouble();
        limitedAmount = in.readDouble();
        effectiveStartTime = in.readString();
        effectiveEndTime = in.readString();
        createTime = in.readString();
        userId = in.readInt();
        isUsed = in.readByte() != 0;
        storeIds = in.readString();
        type = in.readInt();
        isEffective = in.readByte() != 0;
    }

    public int getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public int getCouponTypeCode() {
        return couponTypeCode;
    }

    public void setCouponTypeCode(int couponTypeCode) {
        this.couponTypeCode = couponTypeCode;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getLimitedAmount() {
        return limitedAmount;
    }

    public void setLimitedAmount(double limitedAmount) {
        this.limitedAmount = limitedAmount;
    }

    public String getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The accessor adds an is prefix to a field already named isUsed, giving isIsUsed; callers
     * must use that exact name. The same pattern gives isIsEffective.
     */
    public boolean isIsUsed() {
        return isUsed;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isIsEffective() {
        return isEffective;
    }

    public void setIsEffective(boolean isEffective) {
        this.isEffective = isEffective;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userCouponId);
        dest.writeInt(couponTypeCode);
        dest.writeString(couponType);
        dest.writeString(name);
        dest.writeString(introduce);
        dest.writeDouble(couponAmount);
        dest.writeDouble(limitedAmount);
        dest.writeString(effectiveStartTime);
        dest.writeString(effectiveEndTime);
        dest.writeString(createTime);
        dest.writeInt(userId);
        // Encodes true as byte 1 and false as byte 0; the constructor decodes this with != 0.
        dest.writeByte((byte) (isUsed ? 1 : 0));
        dest.writeString(storeIds);
        dest.writeInt(type);
        dest.writeByte((byte) (isEffective ? 1 : 0));
    }

    /**
     * The platform looks up this public static field by name to unparcel a Coupon, so renaming it
     * would break rebuilding.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            // Returns an array of the given length with null entries.
            return new Coupon[size];
        }
    };
}
