/*
 * Drives the account-security screen: each public method starts one request on the SmsRepository
 * model, runs it through the shared scheduler transformer bound to the proxy view, and forwards
 * the outcome to a SecurityView callback. Every subscription goes into the inherited subscriptions
 * collection, which is the only state the methods share. The methods do not call one another and
 * can be used in any order. A verifyAccount request reports through onCodeSent, while
 * submitAccountChange reports through showSecurityInfo.
 */
package com.zalvator.gtaskillc.personal.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.personal.contract.PersonalCallback;
import com.zalvator.gtaskillc.personal.contract.SecurityView;
import com.zalvator.gtaskillc.personal.model.SmsRepository;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class AccountPresenter extends BasePresenter<SecurityView, SmsRepository> implements PersonalCallback {

    /**
     * All three arguments go to the model's sendSmsCode. On success the response string is ignored
     * and the view is only asked to show security info. An ApiError goes to onVerifyFailure.
     */
    public void submitAccountChange(String phone, String newAccount, String code ) {

        Subscription s = getModel().sendSmsCode(phone, newAccount, code)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The base callback runs first on each path, so whatever ApiCallback does
                        // with the result happens before the view reacts.
                        super.onSuccess(response);
                        getProxyView().showSecurityInfo();
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onVerifyFailure(e);
                    }
                });
        // Stored in the inherited subscriptions collection; without this the presenter keeps no
        // handle on the running request.
        subscriptions.add(s);

    }

    /**
     * This requests the server time for onServerTime, with failures going to onFailure.
     */
    public void requestServerTime() {

        Subscription s = getModel().getServerTime()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<ServerTimeBean>() {
                    @Override
                    public void onSuccess(ServerTimeBean response) {
                        super.onSuccess(response);
                        getProxyView().onServerTime(response);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onFailure(e);
                    }
                });
        subscriptions.add(s);

    }

    /**
     * On success only the phone is echoed to onCodeSent, so the view learns which number was used
     * without reading the response. newAccount is passed to verifySmsCode and goes nowhere else.
     */
    public void verifyAccount(String phone, String newAccount) {
        Subscription s = getModel().verifySmsCode(phone, newAccount)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        getProxyView().onCodeSent(phone);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);

                        getProxyView().onVerifyError(e);
                    }
                });
        subscriptions.add(s);
    }
}
