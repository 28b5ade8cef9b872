/*
 * Face comparison endpoints under regulatory-platform-api/api/v1: one compares an image, one
 * fetches the comparison config, and one submits a recorded video address.
 */
package com.zalvator.gtaskillc.api;

import com.zalvator.gtaskillc.bean.FaceCompareConfigBean;
import com.zalvator.gtaskillc.bean.ImageCompareResultBean;
import com.zalvator.gtaskillc.bean.VideoCompareResultBean;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call takes a prebuilt RequestBody and returns its bean directly, with no BaseResponse
 * wrapper, so callers read the result fields themselves.
 */
public interface GzjgApi {

    /**
     * 第三方人脸比对
     */
    @POST("regulatory-platform-api/api/v1/thirdFaceCompare")
    Observable<ImageCompareResultBean> imageCompare(@Body RequestBody body);

    /**
     * 获取人脸比对配置
     */
    @POST("regulatory-platform-api/api/v1/getFaceCompareConfig")
    Observable<FaceCompareConfigBean> faceCompareConfig(@Body RequestBody body);

    /**
     * 提交录制视频地址，返回比对结果
     */
    @POST("regulatory-platform-api/api/v1/submitRecordVideoUrl")
    Observable<VideoCompareResultBean> videoCompare(@Body RequestBody body);
}
