/*
 * Verifies an organization in two steps: it first looks up the organization through getOrgInfo,
 * and only when the lookup says it exists does it submit the name and org code through verifyOrg.
 * The two Observables are chained with flatMap, so one subscription covers both, and a failure in
 * either step, or a missing organization, ends in onOrgInfoError.
 */
package com.zalvator.gtaskillc.login.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.gtaskillc.login.contract.PhoneRegisterModel;
import com.zalvator.gtaskillc.login.contract.OrgInfoView;
import com.zalvator.gtaskillc.login.data.OrgRemoteDataSource;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;
import rx.functions.Func1;
import rx.Observable;

public class OrgPresenter extends BasePresenter<OrgInfoView, OrgRemoteDataSource> implements PhoneRegisterModel {

    @Override
    public void verifyOrg(final String name, final String orgCode) {
        // The org code, not the name, is passed to getOrgInfo, which sends it under the "name"
        // key.
        Observable<OrgInfoBean> orgInfoObservable = getModel().getOrgInfo(orgCode)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true));
        final Observable<String> loginObservable = getModel().verifyOrg(name, orgCode)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true));

        // The user info is only submitted once the organization is known to exist.
        Subscription subscription = orgInfoObservable.flatMap(new Func1<OrgInfoBean, Observable<String>>() {

            @Override
            public Observable<String> call(OrgInfoBean bean) {
                // A null bean counts the same as an absent organization; for example, isIsExist()
                // returning false leaves verifyOrg unsubscribed and emits the CustomError below
                // with code 200, which onError hands to onOrgInfoError.
                if (bean != null && bean.isIsExist()) {
                    getProxyView().onOrgInfoSuccess(bean);
                    return loginObservable;
                }
                return Observable.error(new ApiError.CustomError(200,
                        "\u8be5\u7ec4\u7ec7\u4e0d\u5b58\u5728\uff0c\u8bf7\u786e\u8ba4\u540e\u91cd\u8bd5"));
            }
        }).subscribe(new ApiCallback<String>() {

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                // On success the view gets the name argument, not the server's response string.
                getProxyView().showMessage(name);
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                getProxyView().onOrgInfoError(error);
            }

        });
        this.subscriptions.add(subscription);
    }

}
