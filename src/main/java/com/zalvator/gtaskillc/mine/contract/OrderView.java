/*
 * Callbacks the order page's view receives: an order page to show, WeChat pay parameters, the list
 * position of a deleted order, and ApiError results for loading, cancelling and other order
 * actions.
 */
package com.zalvator.gtaskillc.mine.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.PayOrderListBean;
import com.zalvator.gtaskillc.bean.WxPayBean;
import com.zalvator.network.error.ApiError;

public interface OrderView extends MvpView {

    void showOrders(PayOrderListBean bean);

    void showWxPay(WxPayBean wxPayBean);

    void onCancelOrderResult(ApiError error);

    void removeOrder(int position);

    void onOrdersError(ApiError error);

    void onOrderActionError(ApiError error);
}
