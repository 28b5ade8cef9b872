/*
 * Declares six void requests, and none of them returns a result directly; sendSmsCode pairs the
 * mobile with a timestamp and a sign.
 */
package com.zalvator.gtaskillc.login.contract;

/**
 * Requests of the forget-password screen.
 */
public interface OrgInfoModel {

    void register(String mobile, String password, String captcha, String code, String key);

    void sendSmsCode(String mobile, String timestamp, String sign);

    void login(String loginName, String password);

    void getImageCode();

    void getTicUserInfo();

    void getServerTime();
}
