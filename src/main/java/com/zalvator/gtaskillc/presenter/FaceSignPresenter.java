/*
 * Asks the UserSignApi model for a face signature for a token. The ApiCallback gives the
 * FaceSignView either showFaceSignResult with the returned bean or onFaceSignFailed with the
 * error, and the Subscription is kept in the inherited collection.
 */
package com.zalvator.gtaskillc.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.FaceSignBean;
import com.zalvator.gtaskillc.contract.AudioModel;
import com.zalvator.gtaskillc.contract.FaceSignView;
import com.zalvator.gtaskillc.remote.UserSignApi;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class FaceSignPresenter extends BasePresenter<FaceSignView, UserSignApi> implements AudioModel {

    @Override
    public void loadFaceSign(String token) {
        Subscription subscribe = getModel().getFaceSign(token)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<FaceSignBean>() {
                    @Override
                    public void onSuccess(FaceSignBean value) {
                        super.onSuccess(value);
                        getView().showFaceSignResult(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onFaceSignFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }
}
