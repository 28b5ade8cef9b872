/*
 * Supports checking an SMS code for a mobile number: it fetches the server time, sends an SMS
 * code, and verifies a received captcha against UserApi's checkMobileCode endpoint. All three
 * calls go through ApiManager, and it keeps no state.
 */
package com.zalvator.gtaskillc.login.data;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.login.contract.OrgInfoPresenter;
import com.zalvator.network.ApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SmsRemoteDataSource implements OrgInfoPresenter {

    public Observable<ServerTimeBean> getServerTime() {
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).getServerTime());
    }

    public Observable<String> sendSmsCode(String mobile, String timestamp, String sign) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        // operationFlag 3 matches CaptchaLoginRemoteDataSource, so both send identical SMS
        // requests for the same mobile, timestamp and sign.
        param.put("operationFlag", 3);
        param.put("productId", "mUSpF");
        param.put("sign", sign);
        param.put("timestamp", timestamp);

        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).sendMobileCode(RequestParamEncoder.encode(param)));
    }

    /**
     * Only mobile and captcha are sent; there is no sign or timestamp here.
     */
    public Observable<String> verifyCaptcha(String mobile, String captcha) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("captcha", captcha);
        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).checkMobileCode(RequestParamEncoder.encode(param)));
    }

}
