package com.zalvator.gtaskillc.tic.bean;

import java.util.List;

/**
 * One page of playback recordings of a live session.
 */
public class LiveRecordListBean {
    private List<ContentBean> content;
    private String            total;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getTotal() {
        return total;
    }

    public static class ContentBean {
        private String id;
        private String recordName;
        private String recordUrl;
        private String recordStartTime;
        /**
         * Length in seconds.
         */
        private long   duration;

        public String getId() {
            return id;
        }

        public String getRecordName() {
            return recordName;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public String getRecordUrl() {
            return recordUrl;
        }

        public String getRecordStartTime() {
            return recordStartTime;
        }

        public long getDuration() {
            return duration;
        }
    }
}
