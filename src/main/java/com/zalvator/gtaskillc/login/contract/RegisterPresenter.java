/*
 * Adds no members to BaseModel, so it serves only as a named type.
 */
package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface RegisterPresenter extends BaseModel {
}
