/*
 * One store's goods in the cart plus a select flag, the only field with a setter.
 */
package com.garrilia.wine36519.bean;

import java.util.List;

/**
 * The goods of one store in the cart.
 */
public class Cart {
    private int storeId;
    private String name;
    private List<StoreGood> shoppingCartList;
    /**
     * select starts false; setSelect leaves the goods in shoppingCartList unchanged, so callers
     * must keep store and item selection in step.
     */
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
