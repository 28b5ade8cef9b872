/*
 * Drives the SMS-code login and binding flow against SmsLoginRemoteDataSource. Each public method
 * takes one Observable from the model, composes it with
 * SchedulerTransformers.transformerFor(getProxyView(), true), and subscribes an ApiCallback that
 * forwards success or failure to a matching TicketView callback. Every method builds its
 * transformer from getProxyView(). All subscriptions are added to the inherited subscriptions
 * collection, the only state the methods share. The methods are independent of each other; a
 * caller normally fetches the server time and sends an SMS code before calling login, because
 * login expects the code and a timeStamp.
 */
package com.zalvator.gtaskillc.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.login.contract.TicketModel;
import com.zalvator.gtaskillc.login.contract.TicketView;
import com.zalvator.gtaskillc.login.data.SmsLoginRemoteDataSource;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

/**
 * Implements TicketModel by turning each call into one subscribed request, with no fields of its
 * own.
 */
public class PhoneBindPresenter extends BasePresenter<TicketView, SmsLoginRemoteDataSource> implements TicketModel {

    @Override
    public void login(String mobile, String code, String imgCode, String ticket, String randStr, String timeStamp) {
        // Unlike the password flow, this login also carries the SMS code and a timeStamp. All six
        // values go to loginBySms in the order received.
        Subscription subscription = this.getModel().loginBySms(mobile, code, imgCode, ticket, randStr, timeStamp)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<LoginBean>() {

                    @Override
                    public void onSuccess(LoginBean result) {
                        // ApiCallback's base success handling runs before the view receives the
                        // LoginBean.
                        super.onSuccess(result);
                        getProxyView().onLoginSuccess(result);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // Login failures are reported through onTicketError rather than
                        // onLoginError.
                        getProxyView().onTicketError(error);
                    }
                });
        this.subscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // Requests an image code. The bean or the error is reported through onImageCodeSuccess or
        // onImageCodeError.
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
        // Kept in subscriptions like every other request from this presenter.
        this.subscriptions.add(subscription);
    }

    @Override
    public void fetchTicUserInfo() {
        Subscription subscription = this.getModel().getTicUserInfo()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<TicUserInfoEntity>() {

                    @Override
                    public void onSuccess(TicUserInfoEntity data) {
                        super.onSuccess(data);
                        // The user-info entity goes to onUserInfoSuccess. Its failure goes to
                        // onLoginError, the same view callback the password presenter uses for
                        // this request.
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
        // The ServerTimeBean delivered here is what a caller can use to build the timeStamp
        // argument for login.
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
                        // Errors while fetching the server time surface through onRegisterError.
                        getProxyView().onRegisterError(error);
                    }
                });
        this.subscriptions.add(subscription);
    }

    @Override
    public void sendSmsCode(String mobile, String imgCode, String randStr) {
        Subscription subscription = this.getModel().sendSmsCode(mobile, imgCode, randStr)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // The String result is ignored; onSmsCodeSent takes no argument.
                        super.onSuccess(data);
                        getProxyView().onSmsCodeSent();
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // Any send failure, whatever its cause, reaches onCodeError.
                        getProxyView().onCodeError(error);
                    }
                });
        this.subscriptions.add(subscription);
    }
}
