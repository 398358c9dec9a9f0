package com.garrilia.wine36519.bean;

/**
 * A search keyword.
 */
public class Tag {
    private String keyword;

    public Tag() {
    }

    public Tag(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
