/*
 * Callbacks the presenter uses to fill the home screen. Each section, namely site info, goods,
 * recommendations, home courses, news, banners and my courses, has its own show method and its own
 * ApiError failure method, so the view can handle each section's failure separately.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.gtaskillc.bean.HomeBannerBean;
import com.zalvator.gtaskillc.bean.HomeGoodBean;
import com.zalvator.gtaskillc.bean.HomeMyCourseBean;
import com.zalvator.gtaskillc.bean.HomeRecommendBean;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

import java.util.List;

/**
 * 首页
 */
public interface HomeView extends MvpView {

    /**
     * 显示机构信息
     * @param bean info
     */
    void showSiteInfo(GzjgSiteInfoBean bean);
    void onSiteFailed(ApiError error);

    /**
     * @param bean bean
     */
    void showGoods(HomeGoodBean bean);
    void onGoodFailed(ApiError error);


    /**
     * 显示推荐
     * @param bean bean
     */
    void showRecommend(HomeRecommendBean bean);
    void onRecommendFailed(ApiError error);


    /**
     * 显示首页课程
     * @param courses list
     */
    void showHomeCourses(List<CourseBean.ContentBean> courses);
    /**
     * Paired with showHomeCourses, which receives content items rather than the CourseBean page.
     */
    void onHomeFailed(ApiError error);


    /**
     * 显示新闻
     * @param list news
     */
    void showNews(List<NewsListBean.NewsBean> list);
    void onNewsFailed(ApiError error);


    /**
     * 显示轮播
     * @param banners banners
     */
    void showBanners(List<HomeBannerBean> banners);
    void onBannerFailed(ApiError error);

    /**
     * 显示我的课程
     * @param courses list
     */
    void showMyCourses(List<HomeMyCourseBean> courses);
    /**
     * Paired with showMyCourses; HomeMyCourseBean is a separate type from the CourseBean content
     * used for home courses.
     */
    void onMyCourseFailed(ApiError error);
}
