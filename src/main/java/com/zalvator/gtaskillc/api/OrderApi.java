package com.zalvator.gtaskillc.api;

import com.zalvator.gtaskillc.bean.PayOrderListBean;
import com.zalvator.gtaskillc.bean.TOCLearnBean;
import com.zalvator.gtaskillc.bean.WxPayBean;
import com.zalvator.network.BaseResponse;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 订单Api
 */
public interface OrderApi {

    /**
     * 查询我的订单
     */
    @POST("Order/myOrder")
    Observable<BaseResponse<PayOrderListBean>> queryMyOrder(@Body RequestBody requestBody);


    /**
     * 取消课程订单
     */
    @POST("order/back/cancellationOrder")
    Observable<BaseResponse<String>> cancelOrder(@Body RequestBody requestBody);

    /**
     * 支付订单
     */
    @POST("pay/payAppOrder")
    Observable<BaseResponse<WxPayBean>> payAppOrder(@Body RequestBody requestBody);

    /**
     * 获取我的学习课程
     */
    @POST("course/courseLearn/getToCMyCourse")
    Observable<BaseResponse<TOCLearnBean>> queryLearnedCourses(@Body RequestBody requestBody);
}
