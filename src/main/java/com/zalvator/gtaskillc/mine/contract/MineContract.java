package com.zalvator.gtaskillc.mine.contract;

/**
 * What the mine page asks of its presenter; MineView and MineModel define the other roles.
 */
public interface MineContract {
    void requestLearnState();

    void requestSiteList();

    void switchSite(Long siteId, String siteName);

    void logout();
}
