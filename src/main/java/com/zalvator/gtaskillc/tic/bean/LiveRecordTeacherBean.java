package com.zalvator.gtaskillc.tic.bean;

/**
 * One broadcast of the anchor: when it actually started and how long it ran, in seconds.
 */
public class LiveRecordTeacherBean {
    private String realityStartTime;
    private long   duration;

    public String getRealityStartTime() {
        return realityStartTime;
    }

    public long getDuration() {
        return duration;
    }
}
