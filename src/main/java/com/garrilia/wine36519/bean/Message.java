package com.garrilia.wine36519.bean;

/**
 * A message passed through by push.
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
