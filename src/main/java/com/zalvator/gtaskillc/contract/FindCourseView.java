/*
 * UI callbacks for the find-course screen: categories and course content, each with its own
 * ApiError failure callback.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.FindCourseBean;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

import java.util.List;

public interface FindCourseView extends MvpView {

    void showFindCategories(List<FindCourseCategoryBean> cates);
    /**
     * Receives only the ContentBean items, not the wrapping FindCourseBean.
     */
    void showFindCourses(List<FindCourseBean.ContentBean> courses);
    void onFindCourseFailed(ApiError error);
    void onFindCategoryFailed(ApiError error);
}
