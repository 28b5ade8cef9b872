package com.zalvator.gtaskillc.bean;

/**
 * One message as read from msg/getUserMsgInfo. type 0 is a system message, any other a platform
 * message; sendTime is "yyyy-MM-dd HH:mm:ss".
 */
public class MsgDetailBean {
    private String title;
    private String orgName;
    private String content;
    private String sendTime;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getType() {
        return type;
    }
}
