/*
 * Drives a face-verification flow against the FaceApi model. It fetches server time, obtains a
 * face id and a face signature, uploads images and face info, and submits the final result. Each
 * method makes one request through SchedulerTransformers.compose with the current view and true,
 * then reports to the FaceVerifyView. The step argument, where present, is captured and handed
 * back unchanged with the outcome, so the view can match each response to the stage that asked for
 * it. One request uses a plain rx Observer instead of ApiCallback, and saving the result only
 * writes a log.
 */
package com.zalvator.gtaskillc.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.FaceIdBean;
import com.zalvator.gtaskillc.bean.FaceIdRequestBean;
import com.zalvator.gtaskillc.bean.FaceSignBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.bean.UploadFaceInfoRequest;
import com.zalvator.gtaskillc.contract.CacheModel;
import com.zalvator.gtaskillc.contract.FaceVerifyView;
import com.zalvator.gtaskillc.remote.FaceApi;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.io.File;

import rx.Observer;

public class FaceAuthPresenter extends BasePresenter<FaceVerifyView, FaceApi> implements CacheModel {

    @Override
    public void loadServerTime(int step) {
        Subscription subscribe = getModel().getServerTime()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<ServerTimeBean>() {
                    @Override
                    public void onSuccess(ServerTimeBean value) {
                        super.onSuccess(value);
                        getView().showServerTime(step, value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onServerTimeFailed(step, error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void requestFaceId(FaceIdRequestBean requestBean) {
        // Unlike the other requests, this one uses a raw rx Observer. No ApiCallback base handling
        // runs, and errors reach the view as a plain Throwable through onFaceIdError rather than
        // as an ApiError.
        Subscription subscribe = getModel().getFaceId(requestBean)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new Observer<FaceIdBean>() {
                    @Override
                    public void onNext(FaceIdBean result) {
                        getView().showFaceId(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().onFaceIdError(throwable);
                    }

                    // Completion does nothing, so the view learns the outcome only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadFaceSign(String token) {
        Subscription subscribe = getModel().getFaceSign(token)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<FaceSignBean>() {
                    @Override
                    public void onSuccess(FaceSignBean value) {
                        super.onSuccess(value);
                        getView().showFaceSign(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onFaceSignFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void uploadFaceInfo(UploadFaceInfoRequest request) {
        Subscription subscribe = getModel().uploadFaceInfo(request)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        super.onSuccess(value);
                        getView().onFaceComplete();
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onUploadFaceInfoFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void uploadFaceImage(int step, File file, String faceId, String transaction) {
        Subscription subscribe = getModel().uploadFaceImage(file, faceId, transaction)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        super.onSuccess(value);
                        getView().showFaceStep(step, value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onFaceStepFailed(step, error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void saveAuthResult(String faceId, String faceToken, String idFirst, String idLast, int authResult) {
        Subscription subscribe = getModel().submitFaceResult(faceId, faceToken, idFirst, idLast, authResult)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        super.onSuccess(value);
                        LogUtils.log("FaceAuth", "saveAuthResult success");
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        LogUtils.log("FaceAuth", "saveAuthResult failure");
                    }
                });
        subscriptions.add(subscribe);
    }
}
