/*
 * A promotion category, Serializable so it can go into an Intent or Bundle; its name and id are
 * read-only here.
 */
package com.garrilia.wine36519.bean;

import java.io.Serializable;

/**
 * A promotion category.
 */
public class PromotionClassify implements Serializable {
    private String name;
    private int promotionId;

    public String getName() {
        return name;
    }

    public int getPromotionId() {
        return promotionId;
    }
}
