/*
 * Submits a user check for one user: checkUser passes all nine fields unchanged to the
 * LiveUserCheckApi model and composes the shared io transformer. It forwards the TicCheckUserBean
 * to showCheckUser or the ApiError to onCheckUserError on the proxy view, storing the Subscription
 * in the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.tic.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.tic.api.LiveUserCheckApi;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.live.CheckUserModel;
import com.zalvator.gtaskillc.tic.live.CheckUserView;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class TicCheckUserPresenter extends BasePresenter<CheckUserView, LiveUserCheckApi> implements CheckUserModel {

    @Override
    public void checkUser(String userId, int type, String userName, String nickName, String height, String year, String webUrl, String webName, String desc) {
        // No field is validated here, so empty or null strings reach the model as given. The
        // argument order must match the model's checkUser signature: most of the nine parameters
        // are strings, so a swap would still compile.
        Subscription subscribe = getModel().checkUser(userId, type, userName, nickName, height, year, webUrl, webName, desc)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<TicCheckUserBean>() {
                    @Override
                    public void onSuccess(TicCheckUserBean ticCheckUserBean) {
                        super.onSuccess(ticCheckUserBean);
                        getProxyView().showCheckUser(ticCheckUserBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onCheckUserError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }
}
