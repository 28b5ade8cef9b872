/*
 * Serves a view that shows both the teachers of a live session and its record count, using two
 * independent calls on the LiveRecordQuery model keyed by the same liveId. Each call composes the
 * shared io transformer and runs ApiCallback's base handling. It then routes the result or
 * ApiError to its own pair of view methods and stores its Subscription in the inherited
 * subscriptions collection. The two requests share no state and can complete in either order, so
 * the view must not assume one arrives before the other.
 */
package com.zalvator.gtaskillc.tic.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.tic.api.LiveRecordQuery;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordTeacherBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordCountModel;
import com.zalvator.gtaskillc.tic.live.LiveRecordCountView;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.util.List;

public class LiveRecordTeacherPresenter extends BasePresenter<LiveRecordCountView, LiveRecordQuery> implements LiveRecordCountModel {

    @Override
    public void loadTeacherList(int liveId) {
        Subscription subscribe = getModel().queryTeachers(liveId)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<List<LiveRecordTeacherBean>>() {
                    @Override
                    public void onSuccess(List<LiveRecordTeacherBean> expertBeanList) {
                        super.onSuccess(expertBeanList);
                        // The teacher list is forwarded as received, with no filtering in the
                        // presenter.
                        getProxyView().showTeacherRecords(expertBeanList);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onTeacherRecordsError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }

    @Override
    public void loadRecordCount(int liveId) {
        // queryRecordCount here belongs to LiveRecordQuery, a different model type from the one
        // LiveRecordCountPresenter uses.
        Subscription subscribe = getModel().queryRecordCount(liveId)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<LiveRecordCountBean>() {
                    @Override
                    public void onSuccess(LiveRecordCountBean liveRecordCountBean) {
                        super.onSuccess(liveRecordCountBean);
                        getProxyView().showRecordCount(liveRecordCountBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onRecordCountError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }
}
