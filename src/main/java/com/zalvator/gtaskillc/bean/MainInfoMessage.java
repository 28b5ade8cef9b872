package com.zalvator.gtaskillc.bean;

/**
 * EventBus message for MainActivity; the int is one of the codes its handleTab switch knows
 * (1001 hide tab bar ... 1019 session reset).
 */
public class MainInfoMessage {

    private final int message;

    public MainInfoMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
