package com.zalvator.gtaskillc.tic.bean;

/**
 * Posted when the merge box of the live data tab changes; the student lists reload with it.
 */
public class LiveDataMergeMessage {
    private final boolean merge;

    public LiveDataMergeMessage(boolean merge) {
        this.merge = merge;
    }

    public boolean isMerge() {
        return merge;
    }
}
