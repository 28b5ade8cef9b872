/*
 * Loads the students tied to a live recording: loadStudentList passes the allClass flag and liveId
 * to the LiveStudentQuery model, composes the shared io transformer, and forwards the resulting
 * list of LiveRecordStudentBean to showRecordStudents or the ApiError to onRecordStudentError on
 * the proxy view.
 */
package com.zalvator.gtaskillc.tic.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.tic.api.LiveStudentQuery;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordStudentModel;
import com.zalvator.gtaskillc.tic.live.LiveRecordStudentView;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.util.List;

public class LiveRecordStudentPresenter extends BasePresenter<LiveRecordStudentView, LiveStudentQuery> implements LiveRecordStudentModel {

    @Override
    public void loadStudentList(boolean allClass, int liveId) {
        Subscription subscribe = getModel().queryStudents(allClass, liveId)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<List<LiveRecordStudentBean>>() {
                    @Override
                    public void onSuccess(List<LiveRecordStudentBean> expertBeanList) {
                        super.onSuccess(expertBeanList);
                        // The list is passed to the view unchanged, with no filtering or copying
                        // in this presenter.
                        getProxyView().showRecordStudents(expertBeanList);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onRecordStudentError(apiError);
                    }
                });

        // Tracking the Subscription in the inherited collection matches every other request in
        // these presenters.
        subscriptions.add(subscribe);
    }
}
