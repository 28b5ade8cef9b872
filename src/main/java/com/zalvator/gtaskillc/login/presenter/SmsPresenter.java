/*
 * Drives SMS code verification with SmsRemoteDataSource: getServerTime, sendSmsCode and
 * verifyCaptcha each start one request and report to their own pair of view callbacks. Every
 * method composes the shared scheduler transformer, runs the ApiCallback super method before the
 * view callback, and stores the Subscription in the inherited collection. Unlike the other
 * presenters in this package, server-time failures get their own onServerTimeError instead of
 * sharing the SMS error callback.
 */
package com.zalvator.gtaskillc.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.RegisterModel;
import com.zalvator.gtaskillc.login.contract.ServerTimeView;
import com.zalvator.gtaskillc.login.data.SmsRemoteDataSource;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class SmsPresenter extends BasePresenter<ServerTimeView, SmsRemoteDataSource> implements RegisterModel {
    @Override
    public void verifyCaptcha(String mobile, String captcha) {
        // The check succeeds or fails by the request alone; the response string is dropped and the
        // view only hears onSmsCodeChecked or onCheckError.
        Subscription subscription = getModel().verifyCaptcha(mobile, captcha)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        getProxyView().onSmsCodeChecked();
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onCheckError(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void sendSmsCode(String mobile, String timestamp, String sign) {
        Subscription subscription = getModel().sendSmsCode(mobile, timestamp, sign)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // As with verification, the view is told only that the code was sent, not
                        // the server's reply.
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
                        getProxyView().onServerTimeError(error);
                    }
                });
        subscriptions.add(subscription);
    }

}
