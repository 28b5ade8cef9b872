/*
 * Gathers the remote calls for a login that takes a mobile number, password, SMS code and image
 * code together: image code, server time and user info lookups, an SMS send, and the combined
 * login. Calls go through ApiManager with UserApi, except user info, which goes through
 * UploadApiManager with CourseApi. Each request map passes through RequestParamEncoder, and
 * nothing is kept between calls.
 */
package com.zalvator.gtaskillc.login.data;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.ServerTimePresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;
import com.zalvator.gtaskillc.api.CourseApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PasswordSmsLoginRemoteDataSource implements ServerTimePresenter {

    @Override
    public Observable<ImageCodeBean> getImageCode() {
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).getImageCode());
    }

    @Override
    public Observable<TicUserInfoEntity> getTicUserInfo() {
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).getUserInfo());
    }

    @Override
    public Observable<ServerTimeBean> getServerTime() {
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).getServerTime());
    }

    @Override
    public Observable<LoginBean> loginByPasswordAndSms(String mobile, String password, String smsCode, String code, String key) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("password", password);
        param.put("smsCode", smsCode);
        param.put("code", code);
        param.put("key", key);
        param.put("deviceType", 1);
        // The login parameters go to UserApi's mobileRegister endpoint, with the password under
        // "password" rather than the "pwd" key used by loginByPassword.
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).mobileRegister(RequestParamEncoder.encode(param)));
    }

    @Override
    public Observable<String> sendSmsCode(String mobile, String timestamp, String sign) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        // operationFlag 1 is the only parameter that separates this SMS request from the other
        // senders in the package.
        param.put("operationFlag", 1);
        param.put("productId", "mUSpF");
        param.put("sign", sign);
        param.put("timestamp", timestamp);

        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).sendMobileCode(RequestParamEncoder.encode(param)));
    }

}
