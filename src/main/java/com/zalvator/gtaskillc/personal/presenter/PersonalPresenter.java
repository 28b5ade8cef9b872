/*
 * Runs user-info requests against a UserInfoRepository model and relays results to a UserInfoView.
 * Each method follows the same path: build the model request, apply the shared scheduler
 * transformer tied to the proxy view, subscribe with an ApiCallback whose base handling runs
 * before the view callback, and store the subscription in the inherited subscriptions collection.
 * No method keeps state between calls, so they may be issued in any order.
 */
package com.zalvator.gtaskillc.personal.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.UserInfoBean;
import com.zalvator.gtaskillc.personal.contract.PersonalEvents;
import com.zalvator.gtaskillc.personal.contract.UserInfoView;
import com.zalvator.gtaskillc.personal.model.UserInfoRepository;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class PersonalPresenter extends BasePresenter<UserInfoView, UserInfoRepository> implements PersonalEvents {
    /**
     * The userId is passed to getUsersByIds. On success the only effect is hideLoading and the
     * response string is dropped; an error is reported through onSexError.
     */
    public void cancelAccount(int userId) {
        Subscription s = getModel().getUsersByIds(userId)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        getProxyView().hideLoading();
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onSexError(e);
                    }
                });
        subscriptions.add(s);
    }

    /**
     * The id sent to updateSex is handed back to onSexUpdated on success, so the view can apply
     * the value it chose. Failures go to onSaveUserInfoError.
     */
    public void updateSex(int id) {
        Subscription s = getModel().updateSex(id)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        getProxyView().onSexUpdated(id);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onSaveUserInfoError(e);
                    }
                });
        subscriptions.add(s);
    }

    /**
     * This loads user info and passes the bean to showUserInfo.
     */
    public void getUserInfo() {
        Subscription s = getModel().getUserInfo()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean response) {
                        super.onSuccess(response);
                        getProxyView().showUserInfo(response);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        // Load failures have their own callback, onUserInfoError, separate from
                        // the save and update errors above.
                        getProxyView().onUserInfoError(e);
                    }
                });
        subscriptions.add(s);
    }
}
