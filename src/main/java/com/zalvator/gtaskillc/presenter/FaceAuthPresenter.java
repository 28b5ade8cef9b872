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

import h.i;

import java.io.File;

/**
 * Drives a multi-step face check; several calls carry a step number only so the view can tell
 * which step a result or failure belongs to.
 */
public class FaceAuthPresenter extends BasePresenter<FaceVerifyView, FaceApi> implements CacheModel {

    @Override
    public void loadServerTime(int step) {
        i subscribe = getModel().getServerTime()
                .a(SchedulerTransformers.compose(getView(), true))
                .a(new ApiCallback<ServerTimeBean>() {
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
        subscriptions.a(subscribe);
    }

    @Override
    public void requestFaceId(FaceIdRequestBean requestBean) {
        // Unlike the other calls, this one uses a raw subscriber rather than ApiCallback, so any
        // base handling in ApiCallback's onSuccess and onFailure is skipped and the view receives
        // the bare Throwable.
        i subscribe = getModel().getFaceId(requestBean)
                .a(SchedulerTransformers.compose(getView(), true))
                .a(new h.c_2<FaceIdBean>() {
                    @Override
                    public void onNext(FaceIdBean result) {
                        getView().showFaceId(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().onFaceIdError(throwable);
                    }

                    // Left empty because the single result is already delivered in onNext.
                    @Override
                    public void onCompleted() {

                    }
                });
        subscriptions.a(subscribe);
    }

    @Override
    public void loadFaceSign(String token) {
        i subscribe = getModel().getFaceSign(token)
                .a(SchedulerTransformers.compose(getView(), true))
                .a(new ApiCallback<FaceSignBean>() {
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
        subscriptions.a(subscribe);
    }

    @Override
    public void uploadFaceInfo(UploadFaceInfoRequest request) {
        i subscribe = getModel().uploadFaceInfo(request)
                .a(SchedulerTransformers.compose(getView(), true))
                .a(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        super.onSuccess(value);
                        // The upload's returned string is ignored; only the fact of success is
                        // reported to the view.
                        getView().onFaceComplete();
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onUploadFaceInfoFailed(error);
                    }
                });
        subscriptions.a(subscribe);
    }

    @Override
    public void uploadFaceImage(int step, File file, String faceId, String transaction) {
        i subscribe = getModel().uploadFaceImage(file, faceId, transaction)
                .a(SchedulerTransformers.compose(getView(), true))
                .a(new ApiCallback<String>() {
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
        subscriptions.a(subscribe);
    }

    @Override
    public void saveAuthResult(String faceId, String faceToken, String idFirst, String idLast, int authResult) {
        i subscribe = getModel().submitFaceResult(faceId, faceToken, idFirst, idLast, authResult)
                .a(SchedulerTransformers.compose(getView(), true))
                .a(new ApiCallback<String>() {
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
        subscriptions.a(subscribe);
    }
}
