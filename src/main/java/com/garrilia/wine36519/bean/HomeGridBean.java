package com.garrilia.wine36519.bean;

/**
 * A cell of the home grid.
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
