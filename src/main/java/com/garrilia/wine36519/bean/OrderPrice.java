/*
 * Holds five order amounts as doubles with plain accessors. No amount is derived from another
 * here, so nothing checks that actualPrice matches orderPrice after the discounts and the delivery
 * fee.
 */
package com.garrilia.wine36519.bean;

/** 商品订单价格
 */

public class OrderPrice {
    private double actualPrice; //实付金额
    /**
     * Each amount is 0.0 until set, which cannot be told apart from a real zero amount.
     */
    private double orderPrice;

    private double memberAmount; //会员折扣金额
    private double couponAmount; //优惠券抵扣金额
    private double distributionCost; //商品配送费

    public double getMemberAmount() {
        return memberAmount;
    }

    public void setMemberAmount(double memberAmount) {
        this.memberAmount = memberAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getDistributionCost() {
        return distributionCost;
    }

    public void setDistributionCost(double distributionCost) {
        this.distributionCost = distributionCost;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }
}
