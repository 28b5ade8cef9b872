/*
 * Face recognition calls. getFaceId takes a typed request bean, and compareFace takes a prebuilt
 * RequestBody.
 */
package com.zalvator.gtaskillc.api;

import com.zalvator.gtaskillc.bean.FaceIdBean;
import com.zalvator.gtaskillc.bean.FaceIdRequestBean;
import com.zalvator.gtaskillc.bean.ImageCompareBean;
import com.zalvator.network.BaseResponse;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getFaceId returns FaceIdBean directly, while compareFace wraps its bean in BaseResponse.
 */
public interface FaceCompareApiService {

    /**
     * 获取人脸识别的FaceId
     */
    @POST("api/server/getfaceid")
    Observable<FaceIdBean> getFaceId(@Body FaceIdRequestBean requestBody);

    /**
     * 人脸比对
     */
    @POST("api/TencentCommon/getCompareFace")
    Observable<BaseResponse<ImageCompareBean>> compareFace(@Body RequestBody requestBody);
}
