package com.garrilia.wine36519.bean;

/**
 * A home banner. Tapping it opens its article.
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
