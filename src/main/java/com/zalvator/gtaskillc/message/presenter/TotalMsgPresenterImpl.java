/*
 * Loads message statistics for a TotalMsgView. loadTotalMsg subscribes to
 * TotalMsgModelImpl.getTotalMsg, composed with SchedulerTransformers bound to the proxy view. A
 * success goes to onTotalMsgLoaded and a failure to onTotalMsgError, each after ApiCallback's own
 * handling. The request takes no arguments, and each call adds its Subscription to the inherited
 * subscriptions collection.
 */
package com.zalvator.gtaskillc.message.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.TotalMsgBean;
import com.zalvator.gtaskillc.message.contract.TotalMsgPresenter;
import com.zalvator.gtaskillc.message.contract.TotalMsgView;
import com.zalvator.gtaskillc.message.model.TotalMsgModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class TotalMsgPresenterImpl extends BasePresenter<TotalMsgView, TotalMsgModelImpl> implements TotalMsgPresenter {
    public void loadTotalMsg() {
        Subscription subscribe = getModel().getTotalMsg()
                .compose(SchedulerTransformers.<TotalMsgBean>transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<TotalMsgBean>() {
                    @Override
                    public void onSuccess(TotalMsgBean totalMsgBean) {
                        // ApiCallback's base handling runs first, then the totals are passed to
                        // the view.
                        super.onSuccess(totalMsgBean);
                        getProxyView().onTotalMsgLoaded(totalMsgBean);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        super.onFailure(apiError);
                        getProxyView().onTotalMsgError(apiError);
                    }
                });
        // The subscription is kept with this presenter's other requests in the inherited
        // collection.
        subscriptions.add(subscribe);
    }
}
