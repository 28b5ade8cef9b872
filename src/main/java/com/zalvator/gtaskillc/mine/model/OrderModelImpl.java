/*
 * Builds the order page's server requests as Rx Observables through OrderApiManager: a paged order
 * list filtered by payedFlag, a WeChat payment request for one order, and cancelling one order.
 * Each request packs its parameters into a map that RequestParamEncoder encodes.
 */
package com.zalvator.gtaskillc.mine.model;

import com.zalvator.gtaskillc.api.OrderApi;
import com.zalvator.gtaskillc.bean.PayOrderListBean;
import com.zalvator.gtaskillc.bean.WxPayBean;
import com.zalvator.gtaskillc.mine.contract.OrderModel;
import com.zalvator.network.OrderApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class OrderModelImpl implements OrderModel {

    /**
     * flag is sent as payedFlag, the same value the order tabs carry.
     */
    public Observable<PayOrderListBean> fetchOrders(int flag, int currentPage, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("payedFlag", flag);
        params.put("pageNum", currentPage);
        params.put("pageSize", pageSize);
        return OrderApiManager.getInstance().execute(OrderApiManager.create(OrderApi.class).queryMyOrder(RequestParamEncoder.encode(params)));
    }

    public Observable<WxPayBean> fetchWxPay(String orderNo) {
        Map<String,Object> params = new HashMap<>();
        params.put("orderNo",orderNo);
        // The pay type is fixed, so this request only ever asks for a WeChat payment.
        params.put("payType","WECHAT");
        return OrderApiManager.getInstance().execute(OrderApiManager.create(OrderApi.class).payAppOrder(RequestParamEncoder.encode(params)));
    }

    public Observable<String> cancelOrder(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        List<String> orderNoList = new ArrayList<>();
        // The endpoint takes a list, so a single order number is wrapped, e.g. "A1" becomes
        // ["A1"].
        orderNoList.add(orderNo);
        params.put("orderNoList",orderNoList);
        return OrderApiManager.getInstance().execute(OrderApiManager.create(OrderApi.class).cancelOrder(RequestParamEncoder.encode(params)));
    }
}
