package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

import rx.Observable;

/**
 * Organisation check and user info completion.
 */
public interface PhoneRegisterPresenter extends BaseModel {

    Observable<String> verifyOrg(String name, String orgCode);
}
