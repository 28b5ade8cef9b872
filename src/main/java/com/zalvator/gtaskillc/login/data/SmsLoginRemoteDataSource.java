/*
 * Provides the remote calls for an SMS-based login that also carries a unionId: image code, server
 * time and user info lookups, an SMS send, and the login itself. Requests go through ApiManager
 * with UserApi, except user info, which uses UploadApiManager with CourseApi; each parameter map
 * passes through RequestParamEncoder first. No state is kept between calls.
 */
package com.zalvator.gtaskillc.login.data;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.TicketPresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SmsLoginRemoteDataSource implements TicketPresenter {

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
    public Observable<LoginBean> loginBySms(String mobile, String password, String smsCode, String unionId, String code, String key) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("pwd", password);
        param.put("smsCode", smsCode);
        param.put("unionId", unionId);
        param.put("code", code);
        param.put("key", key);
        param.put("deviceType", 1);
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).wxBind(RequestParamEncoder.encode(param)));
    }

    @Override
    public Observable<String> sendSmsCode(String mobile, String timestamp, String sign) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        // operationFlag 4 appears only here among the SMS senders.
        param.put("operationFlag", 4);
        param.put("productId", "mUSpF");
        param.put("sign", sign);
        param.put("timestamp", timestamp);

        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).sendMobileCode(RequestParamEncoder.encode(param)));
    }

}
