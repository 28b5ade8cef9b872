package com.zalvator.gtaskillc.tic.live;

/**
 * Loads of the create screen.
 */
public interface TicLiveCreateModel {
    void createLive(int createUserId, int isPlayback, int liveClassId, String liveName, String tenantId, String startTime, String endTime);
}
