/*
 * A top-up tier of read-only values: an int id and three double amounts.
 */
package com.garrilia.wine36519.bean;

/**
 * A top-up tier of the buy-give balance.
 */
public class BuyGive {
    private int buyGiveId;
    /**
     * Amounts are doubles and can carry binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private double give;
    private double denomination;

    public int getBuyGiveId() {
        return buyGiveId;
    }

    public double getPrice() {
        return price;
    }

    public double getGive() {
        return give;
    }

    public double getDenomination() {
        return denomination;
    }
}
