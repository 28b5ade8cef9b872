package com.zalvator.gtaskillc.tic.bean;

/**
 * One line of the room chat. Type 0 is a text message, 1 a join notice and 2 a leave notice.
 */
public class TCChatEntity {
    private String senderName;
    private String content;
    private int    type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
