package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;

/**
 * Login with a mobile number, an SMS code and an image code, and what the flow needs first.
 */
public interface CaptchaLoginDataSource extends BaseModel {

    h.b<ImageCodeBean> getImageCode();

    h.b<TicUserInfoEntity> getTicUserInfo();

    h.b<ServerTimeBean> getServerTime();

    h.b<LoginBean> loginByCaptcha(String mobile, String captcha, String code, String key);

    h.b<String> sendSmsCode(String mobile, String timestamp, String sign);
}
