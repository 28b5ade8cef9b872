package com.zalvator.gtaskillc.tic.bean;

/**
 * One student's viewing of the recordings of a live session; duration in seconds.
 */
public class LiveRecordStudentBean {
    private String realName;
    private String startTime;
    private long   duration;

    public String getRealName() {
        return realName;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }
}
