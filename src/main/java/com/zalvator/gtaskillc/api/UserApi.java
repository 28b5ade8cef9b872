package com.zalvator.gtaskillc.api;

import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.bean.UploadFaceInfoRequest;
import com.zalvator.gtaskillc.bean.UserFaceInfoBean;
import com.zalvator.gtaskillc.bean.UserInfoBean;
import com.zalvator.network.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 用户相关接口
 */
public interface UserApi {

    /**
     * 注册
     * @param body params
     */
    @POST("uc/userloginandreg/mobileRegister")
    Observable<BaseResponse<LoginBean>> mobileRegister(@Body RequestBody body);

    /**
     * 获取个人信息
     * @param body params
     * @return BaseResponse<UserInfoBean>
     */
    @POST("uc/userloginandreg/getUserInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Body RequestBody body);

    /**
     * 绑定手机号
     * @param body params
     * @return data
     */
    @POST("uc/userloginandreg/bindMobile")
    Observable<BaseResponse<String>> bindMobile(@Body RequestBody body);

    /**
     * 设置学号
     * @param body params
     */
    @POST("uc/userloginandreg/updateUserNo")
    Observable<BaseResponse<String>> updateUserNo(@Body RequestBody body);

    /**
     * 发送验证码
     * @param body params
     */
    @POST("uc/userloginandreg/sendMobileCode")
    Observable<BaseResponse<String>> sendMobileCode(@Body RequestBody body);

    /**
     * 使用账号登录
     * @param body params
     */
    @POST("uc/userloginandreg/loginByAccount")
    Observable<BaseResponse<LoginBean>> loginByAccount(@Body RequestBody body);

    /**
     * 手机验证码登录
     * @param body params
     */
    @POST("uc/userloginandreg/loginByMobileCaptcha")
    Observable<BaseResponse<LoginBean>> loginByMobileCaptcha(@Body RequestBody body);

    /**
     * 编辑基本信息
     * @param body params
     * @return data
     */
    @POST("uc/userloginandreg/editUserBaseInfo")
    Observable<BaseResponse<String>> editUserBaseInfo(@Body RequestBody body);

    /**
     * 回显人脸识别信息
     * @return bean
     */
    @GET("uc/userloginandreg/queryUserFaceVerification")
    Observable<BaseResponse<UserFaceInfoBean>> getUserFaceVerification();

    /**
     * 人脸识别提交信息
     * @param body params
     */
    @POST("uc/userloginandreg/editUserBaseInfo")
    Observable<BaseResponse<String>> submitFaceInfo(@Body UploadFaceInfoRequest body);

    /**
     * Sits beside sendMobileCode; the server's result comes back as a plain string.
     */
    @POST("uc/userloginandreg/checkMobileCode")
    Observable<BaseResponse<String>> checkMobileCode(@Body RequestBody body);

    /**
     * Returns a LoginBean like the other login calls, so callers can treat a successful bind as a
     * login.
     */
    @POST("uc/userloginandreg/wxBind")
    Observable<BaseResponse<LoginBean>> wxBind(@Body RequestBody body);

    /**
     * 微信登录
     * @param code code
     * @return LoginBean
     */
    @POST("uc/userloginandreg/wxLogin")
    Observable<BaseResponse<LoginBean>> wxLogin(@Body RequestBody code);

    /**
     * 上传图片
     * @param photoEnclosureArr files
     */
    @Multipart
    @POST("uc/userloginandreg/UploadImage")
    Observable<BaseResponse<String>> uploadImage(@Part List<MultipartBody.Part> photoEnclosureArr);

    /**
     * 同步服务器时间
     * @return BaseResponse<ServerTimeBean>
     */
    @POST("uc/userloginandreg/getCurrentTime")
    Observable<BaseResponse<ServerTimeBean>> getServerTime();

    /**
     * 完善信息
     * @param body params
     * @return data
     */
    @POST("uc/userloginandreg/perfectUserInfo")
    Observable<BaseResponse<String>> perfectUserInfo(@Body RequestBody body);

    /**
     * 退出登录
     * @return data
     */
    @GET("uc/userInfo/loginOut")
    Observable<BaseResponse<String>> logout();

    /**
     * 图形验证码
     * @return bean
     */
    @GET("uc/userloginandreg/graphValidateCode")
    Observable<BaseResponse<ImageCodeBean>> getImageCode();

    /**
     * 修改密码
     * @param body params
     * @return BaseResponse<String>
     */
    @POST("uc/userloginandreg/changePassword")
    Observable<BaseResponse<String>> changePassword(@Body RequestBody body);

    /**
     * 忘记密码
     * @param body params
     * @return data
     */
    @POST("uc/userloginandreg/forgetPassword")
    Observable<BaseResponse<String>> forgetPassword(@Body RequestBody body);

    /**
     * 批量删除用户
     * @param body params
     * @return data
     */
    @POST("uc/userInfo/batchDelete")
    Observable<BaseResponse<String>> batchDeleteUsers(@Body RequestBody body);
}
