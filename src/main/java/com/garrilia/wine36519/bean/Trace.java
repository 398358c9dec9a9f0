package com.garrilia.wine36519.bean;

/**
 * One step of a delivery's tracking.
 */
public class Trace {
    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
