/*
 * Runs the two course-list requests behind MyCoursesView. loadLearning and loadHaveLearned follow
 * the same path: the model builds the request from page number, page size and sort order, and the
 * result passes through the transformer made from the proxy view. An ApiCallback then forwards the
 * result to showLearning or showHaveLearned, or forwards an ApiError to the matching error method.
 * Each request's subscription is added to the inherited subscriptions.
 */
package com.zalvator.gtaskillc.mycourses.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.HaveLearnedBean;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.gtaskillc.mycourses.contract.MyCoursesCallback;
import com.zalvator.gtaskillc.mycourses.contract.MyCoursesView;
import com.zalvator.gtaskillc.mycourses.model.MyCoursesModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class MyCoursesPresenter extends BasePresenter<MyCoursesView, MyCoursesModelImpl> implements MyCoursesCallback {
    @Override
    public void loadHaveLearned(int pageIndex, int pageSize, String sortOrder) {
        Subscription disposable = getModel().requestHaveLearned(pageIndex, pageSize, sortOrder)
                .compose(SchedulerTransformers.<HaveLearnedBean>transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<HaveLearnedBean>() {
                    @Override
                    public void onSuccess(HaveLearnedBean haveLearnedBean) {
                        super.onSuccess(haveLearnedBean);
                        // The bean is passed on unchanged; the view handles a null bean itself.
                        getProxyView().showHaveLearned(haveLearnedBean);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        super.onFailure(apiError);
                        // Each request has its own error method, so the view can tell which list
                        // failed and roll back its own page.
                        getProxyView().showHaveLearnedError(apiError);
                    }
                });

        // Added per call, so overlapping requests each keep their own subscription.
        subscriptions.add(disposable);
    }

    @Override
    public void loadLearning(int pageIndex, int pageSize, String sortOrder) {
        Subscription disposable = getModel().requestLearning(pageIndex, pageSize, sortOrder)
                .compose(SchedulerTransformers.<LearningBean>transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<LearningBean>() {
                    @Override
                    public void onSuccess(LearningBean learningBean) {
                        super.onSuccess(learningBean);
                        getProxyView().showLearning(learningBean);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        super.onFailure(apiError);
                        getProxyView().showLearningError(apiError);
                    }
                });

        subscriptions.add(disposable);
    }
}
