/*
 * Adds nothing to BaseModel and declares no further methods here.
 */
package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface ProfileModel  extends BaseModel {
}
