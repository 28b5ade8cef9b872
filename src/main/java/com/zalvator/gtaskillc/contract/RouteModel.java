/*
 * Load actions for the home screen. Six of the seven take a tenant id and a site id; loadCourse
 * instead takes a kind and a mode besides the site id and its request.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.CourseRequestBean;
import com.zalvator.gtaskillc.bean.NewsRequestBean;

/**
 * The home screen's loads (HomePresenter).
 */
public interface RouteModel {
    void loadBanners(String tenantId, String siteId);

    void loadMyCourses(String tenantId, String siteId);

    void loadRecommend(String tenantId, String siteId);

    void loadSiteInfo(String tenantId, String siteId);

    void loadGoods(int type, int subCode, String tenantId, String siteId);

    void loadCourse(CourseRequestBean request, String kind, String siteId, int mode);

    void loadNews(String tenantId, String siteId, NewsRequestBean request);
}
