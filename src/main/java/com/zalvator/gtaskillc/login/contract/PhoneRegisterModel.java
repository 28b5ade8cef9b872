package com.zalvator.gtaskillc.login.contract;

/**
 * Requests of the info-completion screen.
 */
public interface PhoneRegisterModel {

    void verifyOrg(String name, String orgCode);
}
