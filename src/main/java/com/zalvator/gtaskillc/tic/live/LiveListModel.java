package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the live list screen.
 */
public interface LiveListModel {
    void loadLiveList(int pageNum, int pageSize, int userId, String tenantId, String filterKey);
}
