/*
 * Runs the network calls for the password-plus-SMS login screen. Each public method asks the
 * PasswordSmsLoginRemoteDataSource model for one Observable, composes it with
 * SchedulerTransformers.transformerFor and subscribes an ApiCallback. That callback's success and
 * error branches pass the result on to getProxyView(). Every resulting Subscription is added to
 * the inherited subscriptions collection, which is the only state the methods share. No method
 * calls another, so the screen decides the order, for example requesting an image code and an SMS
 * code before calling login.
 */
package com.zalvator.gtaskillc.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.login.contract.UserInfoModel;
import com.zalvator.gtaskillc.login.contract.UserInfoView;
import com.zalvator.gtaskillc.login.data.PasswordSmsLoginRemoteDataSource;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

/**
 * Implements UserInfoModel by delegating each operation to the model and reporting the outcome
 * through one view callback per branch.
 */
public class AltLoginPresenter extends BasePresenter<UserInfoView, PasswordSmsLoginRemoteDataSource> implements UserInfoModel {

    @Override
    public void login(String mobile, String password, String imgCode, String ticket, String randStr) {
        // All five arguments go to loginByPasswordAndSms unchanged. The transformer here is built
        // from getView(), whereas unsubscribe and fetchServerTime build it from getProxyView().
        Subscription subscription = this.getModel().loginByPasswordAndSms(mobile, password, imgCode, ticket, randStr)
                .compose(SchedulerTransformers.transformerFor(getView(), true))
                .subscribe(new ApiCallback<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean result) {
                        // super.onSuccess runs ApiCallback's own success handling first, so
                        // whatever it does happens before the view is told.
                        super.onSuccess(result);
                        getProxyView().onLoginSuccess(result);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // A failed login reaches the view through onTicketError, so that handler
                        // must deal with login failures as well as ticket problems.
                        getProxyView().onTicketError(error);
                    }
                });
        this.subscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // Requests an image code from the model. The bean or the error is delivered through
        // onImageCodeSuccess or onImageCodeError.
        Subscription subscription = this.getModel().getImageCode()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<ImageCodeBean>() {

                    @Override
                    public void onSuccess(ImageCodeBean result) {
                        super.onSuccess(result);
                        getProxyView().onImageCodeSuccess(result);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onImageCodeError(error);
                    }
                });
        // The request is tracked in subscriptions like the others. Nothing in this class removes
        // it once it completes.
        this.subscriptions.add(subscription);
    }

    @Override
    public void fetchTicUserInfo() {
        Subscription subscription = this.getModel().getTicUserInfo()
                .compose(SchedulerTransformers.transformerFor(getView(), true))
                .subscribe(new ApiCallback<TicUserInfoEntity>() {

                    @Override
                    public void onSuccess(TicUserInfoEntity data) {
                        super.onSuccess(data);
                        // A loaded TicUserInfoEntity goes to onUserInfoSuccess, while a failure is
                        // reported through onLoginError.
                        getProxyView().onUserInfoSuccess(data);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onLoginError(error);
                    }
                });
        this.subscriptions.add(subscription);
    }

    @Override
    public void fetchServerTime() {
        Subscription subscription = this.getModel().getServerTime()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<ServerTimeBean>() {

                    @Override
                    public void onSuccess(ServerTimeBean result) {
                        super.onSuccess(result);
                        getProxyView().onServerTimeSuccess(result);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // A failure to read the server time is sent to onRegisterError, so that
                        // callback handles this request's errors too.
                        getProxyView().onRegisterError(error);
                    }
                });
        this.subscriptions.add(subscription);
    }

    @Override
    public void sendSmsCode(String mobile, String imgCode, String randStr) {
        // mobile, imgCode and randStr are passed straight to the model. The String payload on
        // success is dropped, and the view only learns that a code went out.
        Subscription subscription = this.getModel().sendSmsCode(mobile, imgCode, randStr)
                .compose(SchedulerTransformers.transformerFor(getView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        getProxyView().onSmsCodeSent();
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onCodeError(error);
                    }
                });
        this.subscriptions.add(subscription);
    }
}
