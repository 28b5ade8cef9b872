/*
 * Backs the phone registration screen with six independent requests from RegisterRemoteDataSource:
 * registration, SMS sending, password login, image code, user info and server time. Each method
 * composes the shared scheduler transformer for the proxy view, subscribes with an ApiCallback
 * that calls its super method before notifying the view, and adds the Subscription to the
 * inherited collection. No method chains into another; a successful register does not start login,
 * and sendSmsCode gets its timestamp and sign from the caller rather than from getServerTime. SMS
 * and server-time failures share onGetCodeError.
 */
package com.zalvator.gtaskillc.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.OrgInfoModel;
import com.zalvator.gtaskillc.login.contract.PhoneRegisterView;
import com.zalvator.gtaskillc.login.data.RegisterRemoteDataSource;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class RegisterPresenter extends BasePresenter<PhoneRegisterView, RegisterRemoteDataSource> implements OrgInfoModel {

    @Override
    public void register(String mobile, String password, String captcha, String code, String key) {
        // mobile and password are read later inside the anonymous callback, so they must stay
        // effectively final; reassigning either in this method would stop it compiling.
        Subscription subscription = getModel().register(mobile, password, captcha, code, key)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // On success the view receives the mobile and password that were just
                        // submitted, through showErrorText; the response string itself is dropped.
                        getProxyView().showErrorText(mobile, password);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onRegisterError(error);
                    }
                });
        this.subscriptions.add(subscription);
    }

    @Override
    public void sendSmsCode(String mobile, String timestamp, String sign) {
        Subscription subscription = getModel().sendSmsCode(mobile, timestamp, sign)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        getProxyView().onSmsCodeSent();
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // SMS failures go to onGetCodeError, while registration failures have
                        // onRegisterError.
                        getProxyView().onGetCodeError(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void login(final String loginName, String password) {
        // Mirrors LoginPresenter.login step for step, with the LoginBean passed to onLoginSuccess
        // and errors to onLoginError.
        Subscription subscription = getModel().loginByPassword(loginName, password)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        super.onSuccess(loginBean);
                        getProxyView().onLoginSuccess(loginBean);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onLoginError(error);
                    }

                });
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
                        // Image code failures have their own callback, onImageCodeError, separate
                        // from SMS and server-time failures.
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

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // A server-time failure is reported through onGetCodeError, the same
                        // callback SMS sending uses, so the view handles both alike unless it
                        // inspects the ApiError.
                        getProxyView().onGetCodeError(error);
                    }
                });

        // As in every method here, the Subscription is added after subscribe returns, so it joins
        // the inherited collection even if the request has already finished.
        subscriptions.add(subscription);
    }

}
