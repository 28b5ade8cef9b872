/*
 * Bridges the order view and the order model through three requests. Each one builds an observable
 * from the model and passes it through the scheduler transformer bound to the proxy view. It then
 * subscribes with an ApiCallback that forwards success or failure to a matching view method. Every
 * resulting Subscription is added to the inherited subscriptions collection, so all in-flight
 * order requests are held in the one collection owned by the base presenter.
 */
package com.zalvator.gtaskillc.mine.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.PayOrderListBean;
import com.zalvator.gtaskillc.bean.WxPayBean;
import com.zalvator.gtaskillc.mine.contract.OrderContract;
import com.zalvator.gtaskillc.mine.contract.OrderView;
import com.zalvator.gtaskillc.mine.model.OrderModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

public class MineOrderPresenter extends BasePresenter<OrderView, OrderModelImpl> implements OrderContract {
    @Override
    public void getOrderList(int payedFlag, int pageNum, int pageSize) {
        // payedFlag, pageNum and pageSize go to the model unchanged, and no paging state is kept
        // here, so the caller must track which page comes next.
        Subscription subscription = getModel().fetchOrders(payedFlag, pageNum, pageSize)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<PayOrderListBean>() {

                    @Override
                    public void onSuccess(PayOrderListBean payOrderListBean) {
                        super.onSuccess(payOrderListBean);
                        getProxyView().showOrders(payOrderListBean);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // List-loading failures go to onOrdersError, kept apart from
                        // onOrderActionError used by pay and delete, so the view can treat a
                        // failed load differently from a failed action.
                        getProxyView().onOrdersError(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void payOrder(String orderNo) {
        Subscription subscription = getModel().fetchWxPay(orderNo)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<WxPayBean>() {

                    @Override
                    public void onSuccess(WxPayBean wxPayBean) {
                        super.onSuccess(wxPayBean);
                        // The payment bean is stamped with the order number it was requested for
                        // before the view sees it, so the view receives the payment data and its
                        // order in one object.
                        wxPayBean.setWxOrderNo(orderNo);
                        getProxyView().showWxPay(wxPayBean);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onOrderActionError(error);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void deleteOrder(String orderNo, int index) {
        Subscription subscription = getModel().cancelOrder(orderNo)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // The view removes the row at index only after the server accepts the
                        // cancel; a failure leaves the list untouched and reports through
                        // onOrderActionError.
                        getProxyView().removeOrder(index);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().onOrderActionError(error);
                    }
                });
        subscriptions.add(subscription);
    }
}
