/*
 * Submits a password change through the PasswordRepository model and reports the result to a
 * ChangePasswordView. Success calls onPasswordChanged without the response text, and an ApiError
 * goes to onChangeError. The request runs through the shared scheduler transformer bound to the
 * proxy view, and its subscription is kept in the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.personal.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.personal.contract.ChangePasswordView;
import com.zalvator.gtaskillc.personal.contract.PersonalListener;
import com.zalvator.gtaskillc.personal.model.PasswordRepository;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class PasswordPresenter extends BasePresenter<ChangePasswordView, PasswordRepository> implements PersonalListener{

    /**
     * The confirmation is sent to the model alongside the new password rather than compared with
     * it here, so the model request decides how a mismatch is handled.
     */
    public void changePassword(String oldPassword, String newPassword,String confirmNewPassword) {

       Subscription s = getModel().changePassword(oldPassword, newPassword, confirmNewPassword)
               .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
               .subscribe(new ApiCallback<String>() {
                   @Override
                   public void onSuccess(String response) {
                       super.onSuccess(response);
                        getProxyView().onPasswordChanged();
                   }

                   @Override
                   public void onError(ApiError e) {
                       super.onError(e);
                       getProxyView().onChangeError(e);
                   }
               });
        subscriptions.add(s);
    }
}
