package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker type with no members; it only ties the phone register presenter to BaseModel.
 */
public interface PhoneRegisterPresenter extends BaseModel {
}
