package com.garrilia.wine36519.bean;

/**
 * 首页轮播图，点开看软文
 */
public class Banner {
    private String imageUrl;
    private String name;
    private int softTextId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getSoftTextId() {
        return softTextId;
    }
}
