/*
 * Phone verification calls: requesting an SMS code, submitting the received code to the bindMobile
 * endpoint, and fetching the server time. Each returns an Observable from ApiManager.
 */
package com.zalvator.gtaskillc.personal.model;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.personal.contract.SmsModel;
import com.zalvator.network.ApiManager;
import com.zalvator.network.util.RequestBodyUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 短信业务处理（获取验证码,验证验证码）
 */
 public class SmsRepository implements SmsModel {


    public Observable<String> sendSmsCode(String mobile, String stamp, String sign) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // The operation flag and product id are fixed. Only mobile, sign and timestamp come from
        // the caller.
        params.put("operationFlag", 4);
        params.put("productId", "mUSpF");
        params.put("sign", sign);
        params.put("timestamp", stamp);
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).sendMobileCode(RequestBodyUtils.create(params)));
    }

    /**
     * The mobile number and code are sent together to the bindMobile endpoint, not to a separate
     * check.
     */
    public Observable<String> verifySmsCode(String mobile, String smsCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).bindMobile(RequestBodyUtils.create(params)));
    }

    public Observable<ServerTimeBean> getServerTime() {
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).getServerTime());
    }

}
