package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.FindCourseRequestBean;

/**
 * What the find-course screen asks of its presenter.
 */
public interface TokenModel {
    void loadFindCourses(FindCourseRequestBean request);

    void loadFindCourseCategories(String tenantId, String tenantCode);
}
