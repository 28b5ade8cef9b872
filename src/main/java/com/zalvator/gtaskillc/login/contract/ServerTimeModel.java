/*
 * Declares five void requests. login takes the mobile, captcha, code and key, and sendSmsCode
 * takes a timestamp and a sign.
 */
package com.zalvator.gtaskillc.login.contract;

/**
 * Requests of the SMS-code login screen.
 */
public interface ServerTimeModel {

    void login(String mobile, String captcha, String code, String key);

    void getImageCode();

    void getTicUserInfo();

    void getServerTime();

    void sendSmsCode(String mobile, String timestamp, String sign);
}
