/*
 * Models one page of messages: a list of ContentBean entries plus total and page count. Each entry
 * holds ids, a source, a read flag, a send time, a title and a type.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class MsgBean {
    private List<ContentBean> content;
    private String total;
    private int total_pages;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getTotal() {
        return total;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public static class ContentBean {
        /**
         * createUserId and id are boxed Long fields, but their accessors take and return primitive
         * long. Values are therefore boxed on set and unboxed on get.
         */
        private Long    createUserId;
        private Long    id;
        private String msgSource;
        /**
         * readFlag and type are int codes whose values are not defined here; both read 0 when
         * unset.
         */
        private int    readFlag;
        private String sendTime;
        private String title;
        private int    type;

        /**
         * Unboxes the Long, so calling this before a value was set throws NullPointerException.
         * The same holds for getId below.
         */
        public long getCreateUserId() {
            return createUserId;
        }

        public long getId() {
            return id;
        }

        public String getMsgSource() {
            return msgSource;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        /**
         * Takes a primitive long, so id can never be set back to null through this method.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setMsgSource(String msgSource) {
            this.msgSource = msgSource;
        }

        public void setReadFlag(int readFlag) {
            this.readFlag = readFlag;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
