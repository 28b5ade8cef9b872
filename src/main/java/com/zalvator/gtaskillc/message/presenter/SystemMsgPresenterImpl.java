/*
 * Fetches one page of messages for a SystemMsgView. loadSystemMsg forwards the page number, page
 * size and type to SystemMsgModelImpl.getSystemMsgPage and composes the result with
 * SchedulerTransformers bound to the proxy view. The response is reported through onMsgLoaded, and
 * an error through onMsgError, where the fragment undoes its page increment. Each call's
 * Subscription joins the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.message.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.MsgBean;
import com.zalvator.gtaskillc.message.contract.SystemMsgPresenter;
import com.zalvator.gtaskillc.message.contract.SystemMsgView;
import com.zalvator.gtaskillc.message.model.SystemMsgModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class SystemMsgPresenterImpl extends BasePresenter<SystemMsgView, SystemMsgModelImpl> implements SystemMsgPresenter {
    public void loadSystemMsg(int pageNum, int pageSize, int type) {
        // The arguments pass through unchanged; paging state lives only in the calling fragment.
        Subscription subscribe = getModel().getSystemMsgPage(pageNum, pageSize, type)
                .compose(SchedulerTransformers.<MsgBean>transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<MsgBean>() {
                    @Override
                    public void onSuccess(MsgBean msgBean) {
                        // ApiCallback's base handling runs before the view gets the page.
                        super.onSuccess(msgBean);
                        getProxyView().onMsgLoaded(msgBean);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        super.onFailure(apiError);
                        getProxyView().onMsgError(apiError);
                    }
                });
        // The subscription is stored with this presenter's other requests in the inherited
        // collection.
        subscriptions.add(subscribe);
    }
}
