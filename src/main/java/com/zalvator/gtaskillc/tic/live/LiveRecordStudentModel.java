package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the record students screen.
 */
public interface LiveRecordStudentModel {
    void loadStudentList(boolean merged, int liveId);
}
