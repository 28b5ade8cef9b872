/*
 * Connects the password login screen to LoginRemoteDataSource: login sends the account and
 * password, getTicUserInfo fetches user info, and each result is forwarded to the proxy view. Both
 * methods compose the shared scheduler transformer, subscribe with an ApiCallback whose super
 * method runs before the view callback, and store the Subscription in the inherited subscriptions
 * collection. The two calls are independent; nothing here starts getTicUserInfo after login.
 */
package com.zalvator.gtaskillc.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.login.contract.LoginModel;
import com.zalvator.gtaskillc.login.contract.LoginView;
import com.zalvator.gtaskillc.login.data.LoginRemoteDataSource;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginView, LoginRemoteDataSource> implements LoginModel {

    @Override
    public void login(final String loginName, String password) {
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
                        // User info failures stay separate from login failures, reaching the view
                        // through onUserInfoError.
                        getProxyView().onUserInfoError(error);
                    }
                });
        subscriptions.add(subscription);
    }

}
