package com.zalvator.gtaskillc.bean;

/**
 * Event with the APK download progress in percent.
 */
public class DownProgressMessage {

    private int progress;

    public DownProgressMessage(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
