package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the record list screen.
 */
public interface LiveRecordListModel {
    void loadRecordList(int page, int pageSize, String liveId);
    void renameRecord(String recordId, String newName);
    void deleteRecord(String recordId);
}
