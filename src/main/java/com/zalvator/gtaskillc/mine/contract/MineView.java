/*
 * Callbacks the mine page's view receives from its presenter: data to display for learning
 * progress, site basics and the switchable site list, one ApiError result call per request, and
 * hideProgress to end a loading state.
 */
package com.zalvator.gtaskillc.mine.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.MyLearnStateBean;
import com.zalvator.network.error.ApiError;

public interface MineView extends MvpView {

    void onLearnStateResult(ApiError error);

    /**
     * 显示学习进度
     */
    void showLearnState(MyLearnStateBean bean);

    void showSiteBasics(String siteName, String siteLogo, String ownerOrgName);

    void showChangeSites(ChangeSiteBean bean);

    void onSiteBasicsResult(ApiError error);

    void onLogoutResult(ApiError error);

    void onSiteListResult(ApiError error);

    void hideProgress();
}
