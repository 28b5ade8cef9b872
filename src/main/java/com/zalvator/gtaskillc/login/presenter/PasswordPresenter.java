/*
 * Runs a password change through PasswordRemoteDataSource and reports back to the view: success
 * calls refreshImageCode and failure calls onImageCodeError. It composes the shared scheduler
 * transformer, calls the ApiCallback super method before the view, and keeps the Subscription in
 * the inherited collection.
 */
package com.zalvator.gtaskillc.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.login.contract.ImageCodeModel;
import com.zalvator.gtaskillc.login.contract.ImageCodeView;
import com.zalvator.gtaskillc.login.data.PasswordRemoteDataSource;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class PasswordPresenter extends BasePresenter<ImageCodeView, PasswordRemoteDataSource> implements ImageCodeModel {

    @Override
    public void changePassword(String oldPassword, String newPassword, String repeatPassword) {
        Subscription subscription = getModel().changePassword(oldPassword, newPassword, repeatPassword)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        // The server's response string is not passed on; success only triggers
                        // refreshImageCode.
                        super.onSuccess(s);
                        getProxyView().refreshImageCode();
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onImageCodeError(error);
                    }
                });
        subscriptions.add(subscription);
    }

}
