/*
 * Loads the course list and three lookup lists (categories, education filters and type filters)
 * from the CourseApi model and passes them to the CourseView. Every method makes one request, runs
 * it through SchedulerTransformers.compose with the current view and true, and handles it with an
 * ApiCallback. That callback calls the base handling first and then one view method. The four
 * requests share no state except the inherited subscriptions collection, so they can be issued in
 * any order or all at once.
 */
package com.zalvator.gtaskillc.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.CourseCategoryBean;
import com.zalvator.gtaskillc.bean.CourseFilterEduBean;
import com.zalvator.gtaskillc.bean.CourseFilterTypeBean;
import com.zalvator.gtaskillc.bean.CourseRequestBean;
import com.zalvator.gtaskillc.contract.CourseView;
import com.zalvator.gtaskillc.contract.LoadableModel;
import com.zalvator.gtaskillc.remote.CourseApi;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.util.List;

public class CoursePresenter extends BasePresenter<CourseView, CourseApi> implements LoadableModel {

    @Override
    public void loadCourses(CourseRequestBean requestBean) {
        CourseApi model = getModel();
        Subscription subscribe = model.getCourse(requestBean)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<CourseBean>() {
                    @Override
                    public void onSuccess(CourseBean value) {
                        super.onSuccess(value);
                        // Only getContent() of the returned CourseBean reaches showCourseList, so
                        // any other fields of the page wrapper are dropped at this point.
                        getView().showCourseList(value.getContent());
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onCourseListFailed(error);
                    }
                });
        // Each call adds a new Subscription, so repeated loads pile up handles in the shared
        // collection instead of replacing the earlier one.
        subscriptions.add(subscribe);
    }

    @Override
    public void loadCourseCategories() {
        CourseApi model = getModel();
        Subscription subscribe = model.getCourseCategories()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<List<CourseCategoryBean>>() {
                    @Override
                    public void onSuccess(List<CourseCategoryBean> value) {
                        super.onSuccess(value);
                        getView().showCourseCategories(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onCategoryFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadEduFilters() {
        CourseApi model = getModel();
        Subscription subscribe = model.getCourseFilterEdu()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<List<CourseFilterEduBean>>() {
                    @Override
                    public void onSuccess(List<CourseFilterEduBean> value) {
                        super.onSuccess(value);
                        getView().showEduFilters(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        // Failures of the education-filter request go to the view's
                        // onCourseFailed, while the type-filter request below reports through
                        // onFilterFailed. A view must handle both callbacks to see every filter
                        // error.
                        getView().onCourseFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadTypeFilters() {
        CourseApi model = getModel();
        Subscription subscribe = model.getCourseFilterType()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<List<CourseFilterTypeBean>>() {
                    @Override
                    public void onSuccess(List<CourseFilterTypeBean> value) {
                        super.onSuccess(value);
                        getView().showTypeFilters(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onFilterFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }
}
