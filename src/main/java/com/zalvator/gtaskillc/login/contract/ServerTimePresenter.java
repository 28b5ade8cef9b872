/*
 * Extends BaseModel with five requests, each returning an rx Observable. Three fetch beans without
 * arguments. One submits the mobile, password, SMS code, code and key and yields a LoginBean, and
 * one sends the SMS code and yields a String.
 */
package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;

import rx.Observable;

/**
 * Image code, server time, SMS code and register with password and SMS code.
 */
public interface ServerTimePresenter extends BaseModel {

    Observable<ImageCodeBean> getImageCode();

    Observable<TicUserInfoEntity> getTicUserInfo();

    Observable<ServerTimeBean> getServerTime();

    Observable<LoginBean> loginByPasswordAndSms(String mobile, String password, String smsCode, String code, String key);

    Observable<String> sendSmsCode(String mobile, String timestamp, String sign);
}
