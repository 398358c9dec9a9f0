package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * 购物车中一个门店的商品
 */
public class Cart {
    private int storeId;
    private String name;
    private List<StoreGood> shoppingCartList;
    private boolean select;

    public int getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public List<StoreGood> getShoppingCartList() {
        return shoppingCartList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
