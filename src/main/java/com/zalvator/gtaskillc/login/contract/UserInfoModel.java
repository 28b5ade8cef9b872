package com.zalvator.gtaskillc.login.contract;

/**
 * Requests of the register screen; unsubscribe loads a new image code.
 */
public interface UserInfoModel {

    void login(String mobile, String password, String smsCode, String code, String key);

    void unsubscribe();

    void fetchTicUserInfo();

    void fetchServerTime();

    void sendSmsCode(String mobile, String timestamp, String sign);
}
