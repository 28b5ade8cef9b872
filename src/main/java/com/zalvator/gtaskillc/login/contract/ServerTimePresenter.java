package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;

/**
 * Image code, server time, SMS code and register with password and SMS code.
 */
public interface ServerTimePresenter extends BaseModel {

    h.b<ImageCodeBean> getImageCode();

    h.b<TicUserInfoEntity> getTicUserInfo();

    h.b<ServerTimeBean> getServerTime();

    h.b<LoginBean> loginByPasswordAndSms(String mobile, String password, String smsCode, String code, String key);

    h.b<String> sendSmsCode(String mobile, String timestamp, String sign);
}
