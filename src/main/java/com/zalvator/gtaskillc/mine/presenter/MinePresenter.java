/*
 * Drives four server calls for its view: learning state, logout, the site list, and switching to
 * one site. Each call follows the same path: the model builds an observable, the scheduler
 * transformer bound to the proxy view is applied, and an ApiCallback forwards the result to a view
 * method. The Subscription is then kept in the inherited subscriptions collection. Each call's
 * failure goes to its own on...Result method on the view, so the view can tell which request
 * failed.
 */
package com.zalvator.gtaskillc.mine.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.MyLearnStateBean;
import com.zalvator.gtaskillc.mine.contract.MineContract;
import com.zalvator.gtaskillc.mine.contract.MineView;
import com.zalvator.gtaskillc.mine.model.MineModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class MinePresenter extends BasePresenter<MineView, MineModelImpl> implements MineContract {
    @Override
    public void requestLearnState() {
        Subscription subscription = getModel().fetchLearnState()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<MyLearnStateBean>() {

                    @Override
                    public void onSuccess(MyLearnStateBean myLearnStateBean) {
                        super.onSuccess(myLearnStateBean);
                        // The whole learning-state bean is handed to the view as received; no
                        // fields are picked out or checked here.
                        getProxyView().showLearnState(myLearnStateBean);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onLearnStateResult(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void logout() {
        Subscription subscription = getModel().fetchLogout()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A successful logout only hides the progress indicator, and the response
                        // string is not passed on. Only the error path reports back through
                        // onLogoutResult.
                        getProxyView().hideProgress();
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onLogoutResult(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void requestSiteList() {
        Subscription subscription = getModel().fetchChangeSites()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<ChangeSiteBean>() {

                    @Override
                    public void onSuccess(ChangeSiteBean changeSiteBean) {
                        super.onSuccess(changeSiteBean);
                        // The site list bean goes to the view unchanged. Choosing a site from it
                        // is expected to lead to a switchSite call with that site's id and name.
                        getProxyView().showChangeSites(changeSiteBean);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onSiteListResult(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void switchSite(Long siteId, String siteName) {
        // Only siteId is sent to the server. siteName is captured by the callback and handed back
        // out with the response, so the view gets id, server reply and display name together.
        Subscription subscription = getModel().fetchSiteBasics(siteId)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // String.valueOf turns the Long id into its decimal text, e.g. 42 becomes
                        // "42", placed before the server's reply string and the captured name.
                        getProxyView().showSiteBasics(String.valueOf(siteId), s, siteName);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onSiteBasicsResult(error);
                    }
                });
        subscriptions.add(subscription);
    }
}
