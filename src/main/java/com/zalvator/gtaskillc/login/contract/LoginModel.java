package com.zalvator.gtaskillc.login.contract;

/**
 * Marker with no members for the login model.
 */
public interface LoginModel {

}
