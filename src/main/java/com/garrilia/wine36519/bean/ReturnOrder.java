/*
 * A return request holding ids and status codes, refund and price amounts, an explanation, images,
 * a store location with hours, and the goods. Every field is read-only. Unlike Order it is neither
 * Parcelable nor Serializable, so it cannot be put into an Intent extra as it stands.
 */
package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * A return request.
 */
public class ReturnOrder {
    private int returnGoodsId;
    private int orderId;
    private String normalOrderNumber;
    /**
     * status and distributionStatus are bare int codes whose meanings are not defined here.
     */
    private int status;
    private int distributionStatus;
    private String refundMethod;
    /**
     * refundAmount is stored apart from the price fields, and no relation between them is enforced
     * here.
     */
    private double refundAmount;
    private double actualPrice;
    private double orderPrice;
    private double couponAmount;
    private double distributionCost;
    private String explain;
    /**
     * imageUrls is one String that this class does not split.
     */
    private String imageUrls;
    private String createTime;
    /**
     * coordinate and business hours are raw Strings that are not parsed here.
     */
    private String coordinate;
    private String startBusinessHours;
    private String endBusinessHours;
    /**
     * goodsList is null if it was never set, since nothing here initialises it.
     */
    private List<StoreGood> goodsList;

    public int getReturnGoodsId() {
        return returnGoodsId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getNormalOrderNumber() {
        return normalOrderNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getDistributionStatus() {
        return distributionStatus;
    }

    public String getRefundMethod() {
        return refundMethod;
    }

    public double getRefundAmount() {
        return refundAmount;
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

    public double getDistributionCost() {
        return distributionCost;
    }

    public String getExplain() {
        return explain;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCoordinate() {
        return coordinate;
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
}
