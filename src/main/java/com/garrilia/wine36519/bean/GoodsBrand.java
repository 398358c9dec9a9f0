package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * 品牌及其商品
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
