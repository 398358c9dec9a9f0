/*
 * A store goods category, Serializable so it can be passed in an Intent; its name and id are
 * read-only here.
 */
package com.garrilia.wine36519.bean;

import java.io.Serializable;

/**
 * A goods category of a store.
 */
public class Classify implements Serializable {
    private String name;
    private int stockClassifyId;

    public String getName() {
        return name;
    }

    public int getStockClassifyId() {
        return stockClassifyId;
    }
}
