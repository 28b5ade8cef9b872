/*
 * Fetches the app version, the site-change list and one site's details from the AppConfigApi
 * model, and passes each result to the SettingsView. All three methods follow the same path. Each
 * calls the model, runs the Observable through SchedulerTransformers.compose with the current view
 * and true, and subscribes an ApiCallback. That callback first runs the base class handling, then
 * calls one success or one failure method on the view. The three calls are independent of each
 * other, and each Subscription is kept in the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.AppVersionBean;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.bean.GzjgSiteInfoBean;
import com.zalvator.gtaskillc.contract.PayModel;
import com.zalvator.gtaskillc.contract.SettingsView;
import com.zalvator.gtaskillc.remote.AppConfigApi;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class AppVersionPresenter extends BasePresenter<SettingsView, AppConfigApi> implements PayModel {

    @Override
    public void checkAppVersion(String tenantId, String kind) {
        AppConfigApi model = getModel();
        Subscription subscribe = model.getAppVersion(tenantId, kind)
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<AppVersionBean>() {
                    @Override
                    public void onSuccess(AppVersionBean value) {
                        // The base callback's onSuccess runs before showVersion, so any shared
                        // handling it does always comes before the view update.
                        super.onSuccess(value);
                        getView().showVersion(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onVersionFailed(error);
                    }
                });
        // Keeps a handle to this pending request in the presenter's collection, next to the
        // handles from the other two methods.
        subscriptions.add(subscribe);
    }

    @Override
    public void loadSiteChange() {
        AppConfigApi model = getModel();
        Subscription subscribe = model.getSiteChange()
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<ChangeSiteBean>() {
                    @Override
                    public void onSuccess(ChangeSiteBean value) {
                        super.onSuccess(value);
                        getView().showSiteChange(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onSiteChangeFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void loadSiteInfo(Long siteId) {
        AppConfigApi model = getModel();
        // The Long id is turned into text before the call, for example 42L becomes "42". Because
        // String.valueOf(Object) is chosen for a Long, a null siteId is sent as "null" instead of
        // throwing here.
        Subscription subscribe = model.getSiteInfo(String.valueOf(siteId))
                .compose(SchedulerTransformers.compose(getView(), true))
                .subscribe(new ApiCallback<GzjgSiteInfoBean>() {
                    @Override
                    public void onSuccess(GzjgSiteInfoBean value) {
                        super.onSuccess(value);
                        getView().showSiteDetail(value);
                    }

                    @Override
                    public void onFailure(ApiError error) {
                        super.onFailure(error);
                        getView().onSiteDetailFailed(error);
                    }
                });
        subscriptions.add(subscribe);
    }
}
