package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Organisation check and user info completion.
 */
public interface PhoneRegisterPresenter extends BaseModel {

    h.b<String> verifyOrg(String name, String orgCode);
}
