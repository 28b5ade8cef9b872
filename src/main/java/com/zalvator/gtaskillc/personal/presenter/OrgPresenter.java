/*
 * Sends organisation profile requests through a ProfileRepository model and routes each result to
 * an OrgView callback. Each method builds one request, applies the shared scheduler transformer
 * tied to the proxy view, subscribes with an ApiCallback and records the subscription in the
 * inherited subscriptions collection. For the two string-result calls, the success handlers echo
 * the caller's own arguments back to the view rather than anything parsed from the response.
 * loadOrgInfo passes the fetched bean along with the name it used.
 */
package com.zalvator.gtaskillc.personal.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.gtaskillc.personal.contract.OrgView;
import com.zalvator.gtaskillc.personal.contract.RemoteDataSource;
import com.zalvator.gtaskillc.personal.model.ProfileRepository;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class OrgPresenter extends BasePresenter<OrgView, ProfileRepository> implements RemoteDataSource {


    /**
     * orgId is sent to updateProfile but not echoed back. onSaveSuccess receives only the four
     * string fields, so a view that needs the id must keep it itself.
     */
    public void saveOrgInfo(String orgNo, String orgName, String jobTitle, String orgLevel, int orgId) {
        Subscription s = getModel().updateProfile(orgNo, orgName, jobTitle,  orgLevel, orgId)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        getProxyView().onSaveSuccess(orgNo, orgName, jobTitle, orgLevel);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onSubmitError(e);
                    }
                });
        subscriptions.add(s);
    }

    /**
     * The request made is the model's queryByNo. On success the same orgNo is handed to onOrgCode
     * and the response string is dropped; errors go to onOrgError.
     */
    public void removeOrg(String orgNo) {
        Subscription s = getModel().queryByNo(orgNo)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        getProxyView().onOrgCode(orgNo);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onOrgError(e);
                    }
                });
        subscriptions.add(s);
    }

    /**
     * The view gets both the fetched OrgInfoBean and the name it was looked up by, so a reply can
     * be matched to its query. A failure is reported through onSaveError.
     */
    public void loadOrgInfo(String name) {
        Subscription s = getModel().getOrgByName(name)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<OrgInfoBean>() {
                    @Override
                    public void onSuccess(OrgInfoBean response) {
                        super.onSuccess(response);
                        getProxyView().onOrgInfo(response, name);
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        getProxyView().onSaveError(e);
                    }
                });
        subscriptions.add(s);
    }
}
