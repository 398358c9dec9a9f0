/*
 * Two callbacks: cbStoreChanged passes a Cart, and detailChanged passes a list of StoreGood items.
 */
package com.garrilia.wine36519.listener;

import com.garrilia.wine36519.bean.Cart;
import com.garrilia.wine36519.bean.StoreGood;

import java.util.List;

public interface CartListener {

    void cbStoreChanged(Cart cart);

    void detailChanged(List<StoreGood> products);

}
