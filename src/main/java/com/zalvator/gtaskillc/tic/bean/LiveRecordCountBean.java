package com.zalvator.gtaskillc.tic.bean;

/**
 * Statistics report of one live session: how many watched the live and the recordings, and the
 * total live time in seconds (a string, as the reply carries it).
 */
public class LiveRecordCountBean {
    private int    watchLiveNumber;
    private int    watchRecordNumber;
    private int    watchTotalNumber;
    private String totalTime;

    public int getWatchLiveNumber() {
        return watchLiveNumber;
    }

    public int getWatchRecordNumber() {
        return watchRecordNumber;
    }

    public int getWatchTotalNumber() {
        return watchTotalNumber;
    }

    public String getTotalTime() {
        return totalTime;
    }
}
