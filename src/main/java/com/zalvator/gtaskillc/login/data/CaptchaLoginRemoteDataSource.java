/*
 * Builds the remote calls behind a captcha-based mobile login: fetching an image code, the server
 * time and the user info, sending an SMS code, and logging in. Each method wraps one endpoint in
 * an Observable through ApiManager or, for user info, UploadApiManager, and holds no state between
 * calls. Parameters are gathered in a map and passed through RequestParamEncoder before the
 * request is made. sendSmsCode takes its timestamp and sign from the caller, and this class never
 * combines getServerTime's result with them.
 */
package com.zalvator.gtaskillc.login.data;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.CaptchaLoginDataSource;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;
import com.zalvator.gtaskillc.api.CourseApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CaptchaLoginRemoteDataSource implements CaptchaLoginDataSource {

    @Override
    public Observable<ImageCodeBean> getImageCode() {
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).getImageCode());
    }

    /**
     * User info comes from CourseApi through UploadApiManager, unlike the other calls here, which
     * go through ApiManager and UserApi.
     */
    @Override
    public Observable<TicUserInfoEntity> getTicUserInfo() {
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).getUserInfo());
    }

    @Override
    public Observable<ServerTimeBean> getServerTime() {
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).getServerTime());
    }

    @Override
    public Observable<LoginBean> loginByCaptcha(String mobile, String captcha, String code, String key) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("captcha", captcha);
        param.put("code", code);
        param.put("key", key);
        // deviceType is the integer 1, the same value the other login methods in this package
        // send.
        param.put("deviceType", 1);

        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).loginByMobileCaptcha(RequestParamEncoder.encode(param)));
    }

    @Override
    public Observable<String> sendSmsCode(String mobile, String timestamp, String sign) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        // operationFlag is the only fixed parameter whose value differs across the package's SMS
        // senders; 3 here matches SmsRemoteDataSource, while the others use 1, 2 and 4.
        param.put("operationFlag", 3);
        param.put("productId", "mUSpF");
        param.put("sign", sign);
        param.put("timestamp", timestamp);

        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).sendMobileCode(RequestParamEncoder.encode(param)));
    }

}
