package com.garrilia.wine36519.bean;

import java.io.Serializable;

/**
 * The order the server returns after placing an order or a top-up.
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
