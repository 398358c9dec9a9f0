/*
 * A wallet top-up tier: an int id and double face value and price, all read-only.
 */
package com.garrilia.wine36519.bean;

/**
 * A top-up tier of the wallet.
 */
public class EWallet {
    private int eWalletId;
    private double denomination;
    private double price;

    public int getEWalletId() {
        return eWalletId;
    }

    public double getDenomination() {
        return denomination;
    }

    public double getPrice() {
        return price;
    }
}
