/*
 * Marker model type for the learning list; it adds nothing to BaseModel.
 */
package com.zalvator.gtaskillc.mycourses.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface LearningModel extends BaseModel {
}
