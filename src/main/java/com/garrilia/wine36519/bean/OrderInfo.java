package com.garrilia.wine36519.bean;

import java.io.Serializable;

/**
 * 下单、充值返回的订单信息
 */
public class OrderInfo implements Serializable {
    private int orderId;
    private String orderNumber;
    private int wineCellarOrderId;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getWineCellarOrderId() {
        return wineCellarOrderId;
    }
}
