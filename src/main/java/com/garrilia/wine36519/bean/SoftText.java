/*
 * An article body held as one read-only String.
 */
package com.garrilia.wine36519.bean;

/**
 * An article.
 */
public class SoftText {
    private String content;

    public String getContent() {
        return content;
    }
}
