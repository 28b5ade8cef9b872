/*
 * Callbacks for the settings screen: app version info, the result of a site change, and site
 * detail, each with an ApiError failure counterpart.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.AppVersionBean;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

/**
 * 设置
 */
public interface SettingsView extends MvpView {

    /**
     * 显示版本信息
     * @param version version
     */
    void showVersion(AppVersionBean version);
    void onVersionFailed(ApiError error);

    /**
     * 显示机构切换结果
     * @param change change
     */
    void showSiteChange(ChangeSiteBean change);
    void onSiteChangeFailed(ApiError error);

    /**
     * 显示机构明细
     * @param site site
     */
    void showSiteDetail(GzjgSiteInfoBean site);

    /**
     * Failure counterpart of showSiteDetail.
     */
    void onSiteDetailFailed(ApiError error);

}
