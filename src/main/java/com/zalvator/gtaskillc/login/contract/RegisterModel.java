/*
 * Declares three void requests; sendSmsCode takes a timestamp and a sign besides the mobile.
 */
package com.zalvator.gtaskillc.login.contract;

/**
 * Requests of the second-check screen.
 */
public interface RegisterModel {

    void verifyCaptcha(String mobile, String captcha);

    void sendSmsCode(String mobile, String timestamp, String sign);

    void getServerTime();
}
