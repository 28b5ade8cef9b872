/*
 * Holds the remote calls behind phone registration: image code, server time and user info lookups,
 * an SMS send, the registration request and a password login. None of its methods carries
 * @Override; each builds its own parameter map, passes it through RequestParamEncoder and returns
 * the Observable from ApiManager, or from UploadApiManager for user info.
 */
package com.zalvator.gtaskillc.login.data;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.OrgInfoPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RegisterRemoteDataSource implements OrgInfoPresenter {

    public Observable<ImageCodeBean> getImageCode() {
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).getImageCode());
    }

    public Observable<TicUserInfoEntity> getTicUserInfo() {
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).getUserInfo());
    }

    public Observable<ServerTimeBean> getServerTime() {
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).getServerTime());
    }

    public Observable<String> register(String mobile, String password, String captcha, String code, String key) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("password", password);
        param.put("captcha", captcha);
        param.put("code", code);
        param.put("key", key);
        // Registration posts mobile, password, captcha, code and key to UserApi's forgetPassword
        // endpoint and, unlike the login calls, adds no deviceType.
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).forgetPassword(RequestParamEncoder.encode(param)));
    }

    public Observable<String> sendSmsCode(String mobile, String timestamp, String sign) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        // operationFlag 2 is used only here among the SMS senders.
        param.put("operationFlag", 2);
        param.put("productId", "mUSpF");
        param.put("sign", sign);
        param.put("timestamp", timestamp);
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).sendMobileCode(RequestParamEncoder.encode(param)));
    }

    /**
     * Same three parameters as LoginRemoteDataSource.loginByPassword, so RegisterPresenter can log
     * in without a second data source.
     */
    public Observable<LoginBean> loginByPassword(String loginName, String password) {
        Map<String, Object> param = new HashMap<>();
        param.put("loginName", loginName);
        param.put("pwd", password);
        param.put("deviceType", 1);

        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).loginByAccount(RequestParamEncoder.encode(param)));
    }

}
