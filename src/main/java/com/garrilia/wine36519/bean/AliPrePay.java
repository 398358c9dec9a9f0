package com.garrilia.wine36519.bean;

/**
 * 支付宝预支付：签好名的订单串
 */
public class AliPrePay {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
