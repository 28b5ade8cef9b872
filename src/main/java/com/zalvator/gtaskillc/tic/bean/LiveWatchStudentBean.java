package com.zalvator.gtaskillc.tic.bean;

import java.util.List;

/**
 * One page of the students who watched a live session.
 */
public class LiveWatchStudentBean {
    private List<RecordsBean> records;
    private int               total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class RecordsBean {
        private String realName;
        private String startTime;
        /**
         * Seconds watched, as a string.
         */
        private String totalTime;

        public String getRealName() {
            return realName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTotalTime() {
            return totalTime;
        }
    }
}
