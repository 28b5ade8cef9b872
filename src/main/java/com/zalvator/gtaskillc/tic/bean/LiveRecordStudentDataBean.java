package com.zalvator.gtaskillc.tic.bean;

/**
 * A row of the student watch lists: start time, seconds watched and name.
 */
public class LiveRecordStudentDataBean {
    private String startTime;
    private String duration;
    private String name;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
