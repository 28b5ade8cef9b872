package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.CourseRequestBean;

/**
 * What the course tab asks of its presenter.
 */
public interface LoadableModel {
    void loadCourses(CourseRequestBean requestBean);

    void loadCourseCategories();

    void loadEduFilters();

    void loadTypeFilters();
}
