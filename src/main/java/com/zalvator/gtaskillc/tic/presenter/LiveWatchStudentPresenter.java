/*
 * Fetches the students who watched a live session, described by a LiveWatchStudentRequest, through
 * two variants on the LiveWatchStudentApi model. loadWatchStudent calls queryWatchStudents through
 * the shared io transformer. loadWatchStudentWithProgress calls queryWatchStudentsPage through
 * transformerFor with the proxy view. Both feed the same view methods, showWatchStudent and
 * onWatchStudentError, so the view cannot tell which variant produced a result. Each Subscription
 * goes into the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.tic.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.LiveWatchStudentRequest;
import com.zalvator.gtaskillc.tic.api.LiveWatchStudentApi;
import com.zalvator.gtaskillc.tic.bean.LiveWatchStudentBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordTeacherModel;
import com.zalvator.gtaskillc.tic.live.LiveWatchStudentView;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class LiveWatchStudentPresenter extends BasePresenter<LiveWatchStudentView, LiveWatchStudentApi> implements LiveRecordTeacherModel {

    @Override
    public void loadWatchStudent(LiveWatchStudentRequest request) {
        // The request object is passed through unchanged; any paging or filtering it carries is
        // read by the model, not here.
        Subscription subscribe = getModel().queryWatchStudents(request)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<LiveWatchStudentBean>() {
                    @Override
                    public void onSuccess(LiveWatchStudentBean liveWatchStudentBean) {
                        super.onSuccess(liveWatchStudentBean);
                        getProxyView().showWatchStudent(liveWatchStudentBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onWatchStudentError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }

    @Override
    public void loadWatchStudentWithProgress(LiveWatchStudentRequest request) {
        Subscription subscribe = getModel().queryWatchStudentsPage(request)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<LiveWatchStudentBean>() {
                    @Override
                    public void onSuccess(LiveWatchStudentBean liveWatchStudentBean) {
                        super.onSuccess(liveWatchStudentBean);
                        getProxyView().showWatchStudent(liveWatchStudentBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onWatchStudentError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }
}
