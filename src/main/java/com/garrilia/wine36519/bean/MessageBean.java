/*
 * A message-centre entry, read-only except for the read flag, the only field with a setter.
 */
package com.garrilia.wine36519.bean;

/**
 * A message in the message centre.
 */
public class MessageBean {
    private int pushMessageId;
    private String title;
    private String text;
    private String content;
    /**
     * createTime is kept as the raw String, and no date parsing happens here.
     */
    private String createTime;
    /**
     * read starts false until setRead changes it.
     */
    private boolean read;

    public int getPushMessageId() {
        return pushMessageId;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
