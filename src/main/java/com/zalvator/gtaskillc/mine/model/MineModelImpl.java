/*
 * Wraps the mine page's four server calls as Rx Observables: the user's site list, learning
 * statistics, logout, and switching site by id.
 */
package com.zalvator.gtaskillc.mine.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.MyLearnStateBean;
import com.zalvator.gtaskillc.mine.contract.MineModel;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Mine-page requests; logout uses ApiManager, the others UploadApiManager.
 */
public class MineModelImpl implements MineModel {

    /**
     * Emits the ChangeSiteBean that MineView.showChangeSites receives.
     */
    public Observable<ChangeSiteBean> fetchChangeSites() {
        return UploadApiManager.getInstance().execute(UploadApiManager.create(CourseApi.class).getUserSiteList());
    }

    /**
     * Emits learning statistics as a MyLearnStateBean, the type MineView.showLearnState displays.
     */
    public Observable<MyLearnStateBean> fetchLearnState() {
        return UploadApiManager.getInstance().execute(UploadApiManager.create(CourseApi.class).getLearnStatistics());
    }

    public Observable<String> fetchLogout() {
        return ApiManager.getInstance().execute(ApiManager.create(UserApi.class).logout());
    }

    /**
     * Calls changeSite, sending the given id under siteBasicsId through RequestParamEncoder, and
     * yields the raw string response.
     */
    public Observable<String> fetchSiteBasics(Long siteBasicsId) {
        Map<String,Object> params = new HashMap<>();
        params.put("siteBasicsId",siteBasicsId);
        return UploadApiManager.getInstance().execute(UploadApiManager.create(CourseApi.class).changeSite(RequestParamEncoder.encode(params)));
    }
}
