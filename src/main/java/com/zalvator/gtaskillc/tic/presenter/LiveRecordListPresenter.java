/*
 * Drives the recordings list for a live class through three independent requests on the
 * LiveRecordManager model: paging the list, renaming a record and deleting one. Each method builds
 * an observable, composes a scheduler transformer and subscribes an ApiCallback. That callback
 * first runs the base handling, then calls a matching success or error method on the proxy view.
 * Each Subscription is stored in the inherited subscriptions collection. The calls share no state,
 * so they may be made in any order.
 */
package com.zalvator.gtaskillc.tic.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.tic.api.LiveRecordManager;
import com.zalvator.gtaskillc.tic.bean.LiveRecordListBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordListModel;
import com.zalvator.gtaskillc.tic.live.LiveRecordListView;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class LiveRecordListPresenter extends BasePresenter<LiveRecordListView, LiveRecordManager> implements LiveRecordListModel {

    @Override
    public void loadRecordList(int page, int pageSize, String liveClassId) {
        Subscription subscribe = getModel().queryRecords(page, pageSize, liveClassId)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<LiveRecordListBean>() {
                    @Override
                    public void onSuccess(LiveRecordListBean liveRecordListBean) {
                        super.onSuccess(liveRecordListBean);
                        getProxyView().showRecordList(liveRecordListBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onRecordListError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }

    @Override
    public void renameRecord(String recordId, String newName) {
        Subscription subscribe = getModel().renameRecord(recordId, newName)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The view receives the newName the caller passed, not the server's string
                        // s, so the name shown after success is the one that was requested.
                        getProxyView().onRecordRenamed(newName);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onRecordRenameError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }

    @Override
    public void deleteRecord(String recordId) {
        Subscription subscribe = getModel().deleteRecord(recordId)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Here, by contrast, the server's response string is handed to the view as
                        // is.
                        getProxyView().onRecordDeleted(s);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onRecordDeleteError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }
}
