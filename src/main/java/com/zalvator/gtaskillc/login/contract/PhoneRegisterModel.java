package com.zalvator.gtaskillc.login.contract;

/**
 * Marker with no members for the phone register model.
 */
public interface PhoneRegisterModel {

}
