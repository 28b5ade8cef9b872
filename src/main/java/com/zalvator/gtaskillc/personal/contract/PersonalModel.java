/*
 * Extends BaseModel without adding any methods of its own.
 */
package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface PersonalModel extends BaseModel {
}
