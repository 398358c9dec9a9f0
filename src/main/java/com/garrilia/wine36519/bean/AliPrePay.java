package com.garrilia.wine36519.bean;

/**
 * Alipay prepayment: the signed order string.
 */
public class AliPrePay {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
