/*
 * Runs a server-time, image-upload and image-compare sequence against the ImageCompareApi model
 * for the TimeView. Each method sends one request through SchedulerTransformers.compose with the
 * current view and true. Each handles the reply with an ApiCallback that runs the base handling
 * first and then calls one view method. The methods share no data. Any order between them is left
 * to the caller, which passes the time string into compareImage itself.
 */
package com.zalvator.gtaskillc.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.ImageCompareBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.contract.ShareModel;
import com.zalvator.gtaskillc.contract.TimeView;
import com.zalvator.gtaskillc.remote.ImageCompareApi;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.io.File;

public class ImageComparePresenter extends BasePresenter<TimeView, ImageCompareApi> implements ShareModel {

    @Override
    public void requestServerTime() {
        ImageCompareApi model = getModel();
        Subscription subscribe = model.getServerTime()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<ServerTimeBean>() {
                    @Override
                    public void onSuccess(ServerTimeBean value) {
                        super.onSuccess(value);
                        getView().showTime(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onTimeFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void uploadImage(File file, String tenantId, String cardId) {
        Subscription subscribe = getModel().uploadCompareImage(file, tenantId, cardId)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String value) {
                        super.onSuccess(value);
                        getView().showUploadResult(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onUploadImageFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void compareImage(final String time) {
        Subscription subscribe = getModel().compareImage(time)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<ImageCompareBean>() {
                    @Override
                    public void onSuccess(ImageCompareBean value) {
                        super.onSuccess(value);
                        getView().showTimeText(time);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onCompareFailed((Throwable) error);
                    }
                });
        subscriptions.add(subscribe);
    }
}
