/*
 * Fetches one page of messages for a PlatformMsgView. loadPlatformMsg passes the page number, page
 * size and type to PlatformMsgModelImpl.getMsgPage and composes the result with
 * SchedulerTransformers bound to the proxy view. A success goes to onMsgLoaded and a failure to
 * onMsgError, where the fragment rolls back its page counter. Every call adds its Subscription to
 * the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.message.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.MsgBean;
import com.zalvator.gtaskillc.message.contract.PlatformMsgPresenter;
import com.zalvator.gtaskillc.message.contract.PlatformMsgView;
import com.zalvator.gtaskillc.message.model.PlatformMsgModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class PlatformMsgPresenterImpl extends BasePresenter<PlatformMsgView, PlatformMsgModelImpl> implements PlatformMsgPresenter {
    public void loadPlatformMsg(int pageNum, int pageSize, int type) {
        // The arguments are forwarded unchanged; this presenter keeps no page state of its own.
        Subscription subscribe = getModel().getMsgPage(pageNum, pageSize, type)
                .compose(SchedulerTransformers.<MsgBean>transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean msgBean) {
                        // ApiCallback's base handling runs first, then the view receives the page.
                        super.onSuccess(msgBean);
                        getProxyView().onMsgLoaded(msgBean);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        super.onFailure(apiError);
                        getProxyView().onMsgError(apiError);
                    }
                });
        // The subscription is kept with this presenter's other requests in the inherited
        // collection.
        subscriptions.add(subscribe);
    }
}
