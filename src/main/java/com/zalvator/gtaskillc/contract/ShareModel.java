package com.zalvator.gtaskillc.contract;

import java.io.File;

/**
 * Server time, image upload and comparison (ImageComparePresenter).
 */
public interface ShareModel {
    void requestServerTime();

    void uploadImage(File file, String tenantId, String cardId);

    void compareImage(String time);
}
