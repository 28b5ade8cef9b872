/*
 * Builds the app-version and site requests and returns them as Observables from the network
 * managers' execute. Parameters are packed into a map and encoded by RequestParamEncoder before
 * the service call. The version check goes through AppConfigApiManager, and the site calls go
 * through UploadApiManager.
 */
package com.zalvator.gtaskillc.remote;

import com.zalvator.gtaskillc.bean.AppVersionBean;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.gtaskillc.contract.SitePresenter;
import com.zalvator.network.AppConfigApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class AppConfigApi implements SitePresenter {

    public Observable<AppVersionBean> getAppVersion(String configName, String versionDisplay) {
        Map<String, Object> params = new HashMap<>();
        params.put("configName", configName);
        params.put("versionDisplay", versionDisplay);
        // The api interface is written out in full because this package has its own class with the
        // simple name CourseApi.
        return AppConfigApiManager.getInstance().execute(
                AppConfigApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getAppVersion(RequestParamEncoder.encode(params)));
    }

    // 获取站点切换信息
    public Observable<ChangeSiteBean> getSiteChange() {
        return UploadApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getUserSiteList());
    }

    /**
     * Only the id is sent; HomeApi.getSiteInfo sends sitePath as well to the same service call.
     */
    public Observable<GzjgSiteInfoBean> getSiteInfo(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        return UploadApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).querySiteBasics(RequestParamEncoder.encode(params)));
    }
}
