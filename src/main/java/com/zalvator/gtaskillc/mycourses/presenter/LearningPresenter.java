/*
 * Runs the single-list course request for LearningView. loadLearning gets an observable from the
 * model, applies the transformer built from the proxy view, and subscribes an ApiCallback. Its
 * success and failure handlers both call the base handler first and then the matching view method.
 * The subscription goes into the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.mycourses.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.gtaskillc.mycourses.contract.LearningCallback;
import com.zalvator.gtaskillc.mycourses.contract.LearningView;
import com.zalvator.gtaskillc.mycourses.model.LearningModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class LearningPresenter extends BasePresenter<LearningView, LearningModelImpl> implements LearningCallback {
    @Override
    public void loadLearning(int pageIndex, int pageSize, String sortOrder) {
        Subscription subscribe = getModel().requestLearning(pageIndex, pageSize, sortOrder)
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
        // Each call adds one more subscription; none is removed here.
        subscriptions.add(subscribe);

    }
}
