package com.zalvator.gtaskillc.login.contract;

/**
 * Requests of the WeChat phone-bind screen; unsubscribe loads a new image code.
 */
public interface TicketModel {

    void login(String mobile, String password, String smsCode, String unionId, String code, String key);

    void unsubscribe();

    void fetchTicUserInfo();

    void fetchServerTime();

    void sendSmsCode(String mobile, String timestamp, String sign);
}
