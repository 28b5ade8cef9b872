/*
 * Runs the one request behind TOCLearnView, parameterised by page, page size and a state number.
 * Success forwards the bean together with that same state, so the view knows which state the
 * response belongs to; failure forwards the ApiError. As in the other presenters, the subscription
 * is added to the inherited subscriptions.
 */
package com.zalvator.gtaskillc.mycourses.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.TOCLearnBean;
import com.zalvator.gtaskillc.mycourses.contract.TOCLearnCallback;
import com.zalvator.gtaskillc.mycourses.contract.TOCLearnView;
import com.zalvator.gtaskillc.mycourses.model.TOCLearnModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class TocLearnPresenter extends BasePresenter<TOCLearnView, TOCLearnModelImpl> implements TOCLearnCallback {
    @Override
    public void loadTocLearn(int pageIndex, int pageSize, int state) {
        Subscription disposable = getModel().requestTOCLearn(pageIndex, pageSize, state)
                .compose(SchedulerTransformers.<TOCLearnBean>transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<TOCLearnBean>() {
                    @Override
                    public void onSuccess(TOCLearnBean tocLearnBean) {
                        super.onSuccess(tocLearnBean);
                        // state is captured from the call, so a response reports the state it was
                        // requested for even if the view has switched since.
                        getProxyView().showTOCLearn(state,tocLearnBean);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        super.onFailure(apiError);
                        getProxyView().showTOCLearnError(apiError);
                    }
                });
        subscriptions.add(disposable);
    }
}
