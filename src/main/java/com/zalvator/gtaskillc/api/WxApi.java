/*
 * Declares two Retrofit GET calls: swapping an OAuth code for an access token, then fetching user
 * info with that token and openid. Results are bare beans, not wrapped in BaseResponse.
 */
package com.zalvator.gtaskillc.api;

import com.zalvator.gtaskillc.bean.WXTokenBean;
import com.zalvator.gtaskillc.bean.WXUnionIdBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 微信相关接口
 */
public interface WxApi {

    @GET("sns/oauth2/access_token")
    Observable<WXTokenBean> getWxAccessToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    @GET("sns/userinfo")
    Observable<WXUnionIdBean> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);
}
