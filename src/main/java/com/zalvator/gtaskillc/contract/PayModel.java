package com.zalvator.gtaskillc.contract;

/**
 * The version check and site loads (AppVersionPresenter).
 */
public interface PayModel {
    void checkAppVersion(String tenantId, String kind);

    void loadSiteChange();

    void loadSiteInfo(Long siteId);
}
