/*
 * Searches courses and loads course categories through the FindCourseApi model for the
 * FindCourseView. Both methods send one request through SchedulerTransformers.compose with the
 * current view and true. Each handles the result with an ApiCallback that runs the base handling
 * first and then calls one show or failure method on the view. Nothing is cached or combined
 * between the two calls.
 */
package com.zalvator.gtaskillc.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.FindCourseBean;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;
import com.zalvator.gtaskillc.bean.FindCourseRequestBean;
import com.zalvator.gtaskillc.contract.FindCourseView;
import com.zalvator.gtaskillc.contract.TokenModel;
import com.zalvator.gtaskillc.remote.FindCourseApi;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.util.List;

public class FindCoursePresenter extends BasePresenter<FindCourseView, FindCourseApi> implements TokenModel {

    @Override
    public void loadFindCourses(FindCourseRequestBean request) {
        FindCourseApi model = getModel();
        Subscription subscribe = model.findCourse(request)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<FindCourseBean>() {
                    @Override
                    public void onSuccess(FindCourseBean value) {
                        super.onSuccess(value);
                        getView().showFindCourses(value.getContent());
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onFindCourseFailed(error);
                    }
                });
        subscriptions.add(subscribe);

    }

    @Override
    public void loadFindCourseCategories(String courseType, String clsLevel) {
        FindCourseApi model = getModel();
        Subscription subscribe = model.findCourseCategories(courseType, clsLevel)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<List<FindCourseCategoryBean>>() {
                    @Override
                    public void onSuccess(List<FindCourseCategoryBean> value) {
                        super.onSuccess(value);
                        getView().showFindCategories(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onFindCategoryFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }
}
