package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;

import rx.Observable;

/**
 * Login with a mobile number, an SMS code and an image code, and what the flow needs first.
 */
public interface CaptchaLoginDataSource extends BaseModel {

    Observable<ImageCodeBean> getImageCode();

    Observable<TicUserInfoEntity> getTicUserInfo();

    Observable<ServerTimeBean> getServerTime();

    Observable<LoginBean> loginByCaptcha(String mobile, String captcha, String code, String key);

    Observable<String> sendSmsCode(String mobile, String timestamp, String sign);
}
