package com.zalvator.gtaskillc.login.contract;

/**
 * Marker with no members for the org info model.
 */
public interface OrgInfoModel {

}
