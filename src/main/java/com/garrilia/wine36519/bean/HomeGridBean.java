package com.garrilia.wine36519.bean;

/**
 * 首页宫格
 */
public class HomeGridBean {
    private String name;
    private int url;

    public String getName() {
        return name;
    }

    public int getUrl() {
        return url;
    }
}
