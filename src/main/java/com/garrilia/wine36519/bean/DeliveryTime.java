package com.garrilia.wine36519.bean;

/**
 * A delivery time choice. deliveryTime holds minutes or "次日达"; deliveryTimeStr is the display
 * time the client works out.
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
