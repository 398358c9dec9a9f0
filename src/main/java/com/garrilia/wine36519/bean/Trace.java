package com.garrilia.wine36519.bean;

/**
 * 物流跟踪的一步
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
