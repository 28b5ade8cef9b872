/*
 * Handles avatar upload and server-time lookup through an UploadModelImpl model, reporting to a
 * PersonalView. Both methods apply the shared scheduler transformer bound to the proxy view, let
 * the ApiCallback base handling run before calling the view, and keep their subscription in the
 * inherited subscriptions collection. The server-time flow matches AccountPresenter's, using the
 * same onServerTime and onFailure callbacks.
 */
package com.zalvator.gtaskillc.personal.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.personal.contract.PersonalDataSource;
import com.zalvator.gtaskillc.personal.contract.PersonalView;
import com.zalvator.gtaskillc.personal.model.UploadModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.io.File;

public class ProfilePresenter extends BasePresenter<PersonalView, UploadModelImpl > implements PersonalDataSource {

    /**
     * The model receives the file together with both name strings. On success the view gets back
     * the same File object rather than the response, so it works from the local file it passed in.
     * Failures go to onError.
     */
    public void uploadAvatar(File file, String name, String truncateName) {
        Subscription s  = getModel().uploadAvatar(file, name, truncateName)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        getProxyView().onFileUploaded(file);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onError(e);
                    }
                });
        subscriptions.add(s);
    }

    /**
     * This requests the server time and reports it to the view.
     */
    public void requestServerTime() {
        Subscription s = getModel().getServerTime()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<ServerTimeBean>() {
                    @Override
                    public void onSuccess(ServerTimeBean response) {
                        super.onSuccess(response);
                        getProxyView().onServerTime(response);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onFailure(e);
                    }
                });
        subscriptions.add(s);
    }
}
