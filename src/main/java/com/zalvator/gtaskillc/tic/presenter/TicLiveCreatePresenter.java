/*
 * Backs a screen that creates a live session. createLive sends category, subject, grade, title,
 * intro, cover URL and start time to the LiveCreateApi model, and the overridden unsubscribe
 * requests the category list from the same model. Both use the shared io transformer and run
 * ApiCallback's base handling before calling the proxy view. Each reports failures through its own
 * error method and adds its Subscription to the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.tic.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.tic.api.LiveCreateApi;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCreateBean;
import com.zalvator.gtaskillc.tic.live.TicLiveCreateModel;
import com.zalvator.gtaskillc.tic.live.TicLiveCreateView;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class TicLiveCreatePresenter extends BasePresenter<TicLiveCreateView, LiveCreateApi> implements TicLiveCreateModel {

    @Override
    public void createLive(int category, int subject, int grade, String title, String intro, String coverUrl, String life_start_time) {
        // The seven values go to the model in the same order without checks; category, subject and
        // grade are plain ints with no range enforced here.
        Subscription subscribe = getModel().createLive(category, subject, grade, title, intro, coverUrl, life_start_time)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<TicLiveCreateBean>() {
                    @Override
                    public void onSuccess(TicLiveCreateBean ticLiveCreateBean) {
                        super.onSuccess(ticLiveCreateBean);
                        getProxyView().showCreateResult(ticLiveCreateBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onCreateError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }

    // Requests the live category list.
    @Override
    public void unsubscribe() {
        // The category result arrives at showCategories as a single TicLiveCategoryBean, and
        // failures go to onCategoryError, kept apart from createLive's onCreateError.
        Subscription subscribe = getModel().queryCategories()
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<TicLiveCategoryBean>() {
                    @Override
                    public void onSuccess(TicLiveCategoryBean ticLiveCategoryBean) {
                        super.onSuccess(ticLiveCategoryBean);
                        getProxyView().showCategories(ticLiveCategoryBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onCategoryError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }
}
