/*
 * Callbacks a presenter uses to hand course-screen data to the UI: type and education filters,
 * categories and course lists. Most successes have an ApiError failure counterpart, but
 * showEduFilters has no dedicated one here.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.CourseCategoryBean;
import com.zalvator.gtaskillc.bean.CourseFilterEduBean;
import com.zalvator.gtaskillc.bean.CourseFilterTypeBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

import java.util.List;

/**
 * 课程
 */
public interface CourseView extends MvpView {

    /**
     * 更新类型筛选栏
     * @param typeFilterBeans filters
     */
    void showTypeFilters(List<CourseFilterTypeBean> typeFilterBeans);
    void onFilterFailed(ApiError error);

    /**
     * 显示课程分类
     * @param cates categories
     */
    void showCourseCategories(List<CourseCategoryBean> cates);
    void onCategoryFailed(ApiError error);

    /**
     * 显示学历分类
     * @param edus educations
     */
    void showEduFilters(List<CourseFilterEduBean> edus);

    /**
     * 显示课程列表
     * @param courses list
     */
    void showCourseList(List<CourseBean.ContentBean> courses);
    void onCourseListFailed(ApiError error);
    /**
     * Unlike onCourseListFailed, this failure callback has no matching show method in this
     * interface.
     */
    void onCourseFailed(ApiError error);
}
