/*
 * Loads the certificate for the view. It subscribes to the model's stream with schedulers and the
 * proxy view applied, then forwards each outcome to the view. It keeps the subscription in the
 * base presenter's subscriptions.
 */
package com.zalvator.gtaskillc.credential.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.CredentialBean;
import com.zalvator.gtaskillc.credential.contract.CredentialPresenter;
import com.zalvator.gtaskillc.credential.contract.CredentialView;
import com.zalvator.gtaskillc.credential.model.CredentialModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class CredentialPresenterImpl extends BasePresenter<CredentialView, CredentialModelImpl> implements CredentialPresenter {

    public void unsubscribe() {
        // The transformer from SchedulerTransformers is built from the proxy view and a true flag.
        // It is applied before subscribing, so the callbacks below run under it.
        Subscription subscription = getModel().getCredential()
                .compose(SchedulerTransformers.<CredentialBean>transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<CredentialBean>() {

                    @Override
                    public void onSuccess(CredentialBean credentialInfo) {
                        super.onSuccess(credentialInfo);
                        getProxyView().showCredential(credentialInfo);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // super.onError runs first, so a 401 opens the login screen, and the view
                        // still shows the error toast afterwards.
                        super.onError(error);
                        getProxyView().showError(error);
                    }
                });
        // Storing the subscription lets the base presenter manage the request's lifetime with its
        // other subscriptions.
        subscriptions.add(subscription);
    }
}
