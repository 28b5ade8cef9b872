/*
 * Fetches the current user's face information from the FaceInfoApi model and passes it to the
 * FaceInfoView. One request goes through SchedulerTransformers.compose with the current view and
 * true, and an ApiCallback runs the base handling before calling showFaceInfo or onFaceInfoFailed.
 */
package com.zalvator.gtaskillc.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.UserFaceInfoBean;
import com.zalvator.gtaskillc.contract.FaceInfoView;
import com.zalvator.gtaskillc.contract.SearchModel;
import com.zalvator.gtaskillc.remote.FaceInfoApi;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class UserFaceInfoPresenter extends BasePresenter<FaceInfoView, FaceInfoApi> implements SearchModel {

    @Override
    public void loadUserFaceInfo() {
        FaceInfoApi model = getModel();
        Subscription subscribe = model.getUserFaceInfo()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<UserFaceInfoBean>() {
                    @Override
                    public void onSuccess(UserFaceInfoBean value) {
                        super.onSuccess(value);
                        getView().showFaceInfo(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onFaceInfoFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }
}
