package com.zalvator.gtaskillc.login.contract;

/**
 * Marker with no members for the server time model.
 */
public interface ServerTimeModel {

}
