package com.zalvator.gtaskillc.login.contract;

/**
 * Requests of the password login screen.
 */
public interface LoginModel {

    void login(String loginName, String password);

    void getTicUserInfo();
}
