package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the record list screen.
 */
public interface LiveRecordListModel {
    void loadRecordList(int page, int pageSize, String liveId);
    void submitRecord(String recordId, String newName);
    void fetchRecord(String recordId);
}
