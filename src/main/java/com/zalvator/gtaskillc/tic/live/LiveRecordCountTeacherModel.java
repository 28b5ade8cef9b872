package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the finish screen: the record count alone.
 */
public interface LiveRecordCountTeacherModel {
    void loadRecordCountOnly(int liveId);
}
