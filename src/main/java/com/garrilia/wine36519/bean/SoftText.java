package com.garrilia.wine36519.bean;

/**
 * 软文
 */
public class SoftText {
    private String content;

    public String getContent() {
        return content;
    }
}
