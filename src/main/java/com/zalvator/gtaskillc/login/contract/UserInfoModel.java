package com.zalvator.gtaskillc.login.contract;

/**
 * Marker with no members for the user info model.
 */
public interface UserInfoModel {

}
