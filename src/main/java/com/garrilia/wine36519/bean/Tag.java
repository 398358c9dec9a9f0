package com.garrilia.wine36519.bean;

/**
 * 搜索关键词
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
