package com.garrilia.wine36519.bean;

/**
 * 配送时间：deliveryTime 为分钟数或“次日达”，deliveryTimeStr 为客户端算出的显示时间
 */
public class DeliveryTime {
    private String deliveryTime;
    private String deliveryTimeStr;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryTimeStr() {
        return deliveryTimeStr;
    }

    public void setDeliveryTimeStr(String deliveryTimeStr) {
        this.deliveryTimeStr = deliveryTimeStr;
    }
}
