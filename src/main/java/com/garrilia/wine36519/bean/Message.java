package com.garrilia.wine36519.bean;

/**
 * 推送透传的消息
 */
public class Message {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
