package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the record count screen.
 */
public interface LiveRecordCountModel {
    void loadTeacherList(int liveId);
    void loadRecordCount(int liveId);
}
