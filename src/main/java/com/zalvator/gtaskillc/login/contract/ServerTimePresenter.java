package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker type with no members; it only ties the server time presenter to BaseModel.
 */
public interface ServerTimePresenter extends BaseModel {
}
