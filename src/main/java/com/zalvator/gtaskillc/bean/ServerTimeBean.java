/*
 * Wraps one time value held as text; it is stored and returned without parsing.
 */
package com.zalvator.gtaskillc.bean;

public class ServerTimeBean {

    String currentTime;


    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
}
