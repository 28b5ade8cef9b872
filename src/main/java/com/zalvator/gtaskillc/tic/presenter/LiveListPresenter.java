/*
 * Loads one page of live sessions for a view. loadLiveList hands its paging, type, name and date
 * filters to the LiveListApi model and runs the query through the shared io transformer. It then
 * forwards either the LiveListBean or the ApiError to the proxy view. The Subscription is stored
 * in the inherited subscriptions collection, so it is tracked with the presenter's other requests.
 */
package com.zalvator.gtaskillc.tic.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.tic.api.LiveListApi;
import com.zalvator.gtaskillc.bean.LiveListBean;
import com.zalvator.gtaskillc.tic.live.LiveListModel;
import com.zalvator.gtaskillc.tic.live.LiveListView;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class LiveListPresenter extends BasePresenter<LiveListView, LiveListApi> implements LiveListModel {

    @Override
    public void loadLiveList(int pageIndex, int pageSize, int liveType, String name, String date) {
        Subscription subscribe = getModel().queryLiveList(pageIndex, pageSize, liveType, name, date)
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<LiveListBean>() {
                    @Override
                    public void onSuccess(LiveListBean liveListBean) {
                        // The base ApiCallback handling runs before the view is updated.
                        super.onSuccess(liveListBean);
                        getProxyView().showLiveList(liveListBean);
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        super.onError(apiError);
                        getProxyView().onLiveListError(apiError);
                    }
                });

        subscriptions.add(subscribe);
    }
}
