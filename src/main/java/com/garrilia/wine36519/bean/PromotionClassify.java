package com.garrilia.wine36519.bean;

import java.io.Serializable;

/**
 * 促销分类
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
