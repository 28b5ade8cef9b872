package com.zalvator.gtaskillc.contract;

/**
 * Loads the current user's face info (UserFaceInfoPresenter).
 */
public interface SearchModel {
    void loadUserFaceInfo();
}
