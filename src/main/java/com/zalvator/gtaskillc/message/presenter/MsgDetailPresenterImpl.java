/*
 * Loads one message's detail for a MsgDetailView. loadMsgDetail takes the Observable from
 * MsgDetailModelImpl and composes it with SchedulerTransformers bound to the proxy view. It then
 * sends a success to onMsgDetailLoaded and a failure to onMsgDetailError, each after ApiCallback's
 * own handling. Each call starts a separate request whose Subscription joins the inherited
 * subscriptions collection.
 */
package com.zalvator.gtaskillc.message.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.MsgDetailBean;
import com.zalvator.gtaskillc.message.contract.MsgDetailPresenter;
import com.zalvator.gtaskillc.message.contract.MsgDetailView;
import com.zalvator.gtaskillc.message.model.MsgDetailModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class MsgDetailPresenterImpl extends BasePresenter<MsgDetailView, MsgDetailModelImpl> implements MsgDetailPresenter {
    public void loadMsgDetail(int msgId) {
        Subscription subscribe = getModel().getMsgDetail(msgId)
                .compose(SchedulerTransformers.<MsgDetailBean>transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<MsgDetailBean>() {
                    @Override
                    public void onSuccess(MsgDetailBean detailBean) {
                        // ApiCallback's base handling runs before the view is notified.
                        super.onSuccess(detailBean);
                        getProxyView().onMsgDetailLoaded(detailBean);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        super.onFailure(apiError);
                        getProxyView().onMsgDetailError(apiError);
                    }
                });
        // The subscription is stored with this presenter's other requests in the inherited
        // collection.
        subscriptions.add(subscribe);
    }
}
