/*
 * A claimable coupon whose values are read-only except receive, the only field with a setter.
 */
package com.garrilia.wine36519.bean;

/**
 * A coupon that can be claimed.
 */
public class GetCoupon {
    private int couponId;
    /**
     * couponType is a String and type an int; they are separate fields and nothing here links
     * them.
     */
    private String couponType;
    private int type;
    private double couponAmount;
    private double limitedAmount;
    /**
     * These counts are plain ints with no unit or range checked here.
     */
    private int effectiveTime;
    private int grantCount;
    private int allowance;
    /**
     * receive starts false until setReceive changes it.
     */
    private boolean receive;

    public int getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getType() {
        return type;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getLimitedAmount() {
        return limitedAmount;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public int getGrantCount() {
        return grantCount;
    }

    public int getAllowance() {
        return allowance;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}
