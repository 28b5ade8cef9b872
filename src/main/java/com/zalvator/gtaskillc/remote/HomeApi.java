/*
 * Home screen data: banners, recommended majors, selected courses by page, course details, the
 * user's courses, news and site basics. Banners, recommendations, goods and my courses take their
 * service proxy from UploadApiManager but run it through ExamApiManager's execute. getNews and
 * getSiteInfo use UploadApiManager for both steps, and getCourseDetail uses ExamApiManager for
 * both.
 */
package com.zalvator.gtaskillc.remote;

import android.text.TextUtils;

import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.CourseRequestBean;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.gtaskillc.bean.HomeBannerBean;
import com.zalvator.gtaskillc.bean.HomeGoodBean;
import com.zalvator.gtaskillc.bean.HomeMyCourseBean;
import com.zalvator.gtaskillc.bean.HomeRecommendBean;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.gtaskillc.bean.NewsRequestBean;
import com.zalvator.gtaskillc.contract.WxPresenter;
import com.zalvator.network.ExamApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomeApi implements WxPresenter {

    public Observable<List<HomeBannerBean>> getHomeBanners(String siteId) {
        Map<String, Object> params = new HashMap<>();
        // type 1 is always sent. siteId is added only when it is neither null nor empty, so an
        // empty id sends the request with no siteId parameter.
        params.put("type", 1);
        if (!TextUtils.isEmpty(siteId)) {
            params.put("siteId", siteId);
        }
        return ExamApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getBannerList(RequestParamEncoder.encode(params)));
    }

    public Observable<HomeRecommendBean> getHomeRecommend() {
        return ExamApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getMajorRecommendList());
    }

    /**
     * pageNum and pageSize are passed through unchanged, with no check here on zero or negative
     * values.
     */
    public Observable<HomeGoodBean> getHomeGoods(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return ExamApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getSelectedCourseList(RequestParamEncoder.encode(params)));
    }

    /**
     * Makes the same call as CourseApi.getCourse.
     */
    public Observable<CourseBean> getCourseDetail(CourseRequestBean bean) {
        return ExamApiManager.getInstance().execute(
                ExamApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).queryCourseList(bean));
    }

    public Observable<List<HomeMyCourseBean>> getMyCourses() {
        return ExamApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getMyCourse());
    }

    public Observable<NewsListBean> getNews(NewsRequestBean bean) {
        return UploadApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getNewsList(bean));
    }

    /**
     * Both values are put even when null; what RequestParamEncoder does with a null value decides
     * what is sent.
     */
    public Observable<GzjgSiteInfoBean> getSiteInfo(String id, String sitePath) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("sitePath", sitePath);

        return UploadApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).querySiteBasics(RequestParamEncoder.encode(params)));
    }

}
