/*
 * A brand name with its goods; storeGoods is null if it was never set, since nothing here
 * initialises it.
 */
package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * A brand and its goods.
 */
public class GoodsBrand {
    private String brand;
    private List<StoreGood> storeGoods;

    public String getBrand() {
        return brand;
    }

    public List<StoreGood> getStoreGoods() {
        return storeGoods;
    }
}
