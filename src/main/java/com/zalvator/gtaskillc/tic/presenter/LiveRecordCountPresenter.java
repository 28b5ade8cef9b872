/*
 * Fetches the record count for one live session: loadRecordCountOnly queries the
 * LiveRecordCountApi model by liveId, composes the shared io transformer, and sends the
 * LiveRecordCountBean to showRecordCount or the ApiError to onRecordCountError on the proxy view.
 */
package com.zalvator.gtaskillc.tic.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.tic.api.LiveRecordCountApi;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordCountTeacherModel;
import com.zalvator.gtaskillc.tic.live.LiveRecordCountTeacherView;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class LiveRecordCountPresenter extends BasePresenter<LiveRecordCountTeacherView, LiveRecordCountApi> implements LiveRecordCountTeacherModel {

    @Override
    public void loadRecordCountOnly(int liveId) {
        Subscription subscribe = getModel().queryRecordCount(liveId)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<LiveRecordCountBean>() {
                    @Override
                    public void onSuccess(LiveRecordCountBean liveRecordCountBean) {
                        // Calling super first lets ApiCallback's own success handling run before
                        // the view sees the bean.
                        super.onSuccess(liveRecordCountBean);
                        getProxyView().showRecordCount(liveRecordCountBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onRecordCountError(apiError);
                    }
                });

        // Adding the Subscription to the inherited subscriptions collection keeps this request
        // tracked alongside every other request the presenter starts.
        subscriptions.add(subscribe);
    }
}
