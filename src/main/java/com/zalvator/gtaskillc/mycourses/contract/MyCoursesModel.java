/*
 * Marker model type for the my-courses screen; it adds nothing to BaseModel.
 */
package com.zalvator.gtaskillc.mycourses.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface MyCoursesModel extends BaseModel {
}
