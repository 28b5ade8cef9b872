/*
 * Drives the captcha login screen: each public method starts one request from
 * CaptchaLoginRemoteDataSource, applies the shared scheduler transformer for the proxy view, and
 * forwards the outcome to one view callback. Every method subscribes with an ApiCallback, calls
 * super first, then notifies the view, and adds the Subscription to the inherited subscriptions
 * collection. Methods are independent; this presenter does not pass the server time from
 * getServerTime into sendSmsCode itself. Failures of getServerTime and sendSmsCode both land in
 * onCodeError.
 */
package com.zalvator.gtaskillc.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.RegisterView;
import com.zalvator.gtaskillc.login.contract.ServerTimeModel;
import com.zalvator.gtaskillc.login.data.CaptchaLoginRemoteDataSource;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class CaptchaLoginPresenter extends BasePresenter<RegisterView, CaptchaLoginRemoteDataSource> implements ServerTimeModel {

    @Override
    public void login(String s1, String s2, String s3, String s4) {
        // The four strings go straight to loginByCaptcha in order: mobile, captcha, code, key.
        Subscription subscription = getModel().loginByCaptcha(s1, s2, s3, s4)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean bean) {
                        // super.onSuccess runs before the view is told, here and in every callback
                        // in the class, so whatever the base ApiCallback does on success happens
                        // first.
                        super.onSuccess(bean);
                        getProxyView().onLoginSuccess(bean);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onLoginError(error);
                    }
                });
        // Keeping the Subscription in the inherited collection ties the request to the presenter,
        // where the base class can reach it later.
        subscriptions.add(subscription);
    }

    @Override
    public void getImageCode() {
        Subscription subscription = getModel().getImageCode()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<ImageCodeBean>() {

                    @Override
                    public void onSuccess(ImageCodeBean bean) {
                        super.onSuccess(bean);
                        getProxyView().onImageCodeSuccess(bean);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onImageCodeError(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getTicUserInfo() {
        Subscription subscription = getModel().getTicUserInfo()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<TicUserInfoEntity>() {

                    @Override
                    public void onSuccess(TicUserInfoEntity bean) {
                        super.onSuccess(bean);
                        // User info arrives as TicUserInfoEntity from the upload API, and its
                        // failures go to their own onUserInfoError.
                        getProxyView().onUserInfoSuccess(bean);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onUserInfoError(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getServerTime() {
        Subscription subscription = getModel().getServerTime()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<ServerTimeBean>() {

                    @Override
                    public void onSuccess(ServerTimeBean bean) {
                        super.onSuccess(bean);
                        getProxyView().onServerTimeSuccess(bean);
                    }

                    // Server-time failures reuse onCodeError, the same callback sendSmsCode errors
                    // use, so the view cannot tell the two apart by callback alone.
                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onCodeError(error);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void sendSmsCode(String s1, String s2, String s3) {
        Subscription subscription = getModel().sendSmsCode(s1, s2, s3)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The response string is dropped; the view only learns that sending
                        // succeeded.
                        getProxyView().onSmsCodeSent();
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onCodeError(error);
                    }
                });
        subscriptions.add(subscription);
    }

}
