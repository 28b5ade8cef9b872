package com.zalvator.gtaskillc.mycourses.contract;

/**
 * What the my-courses screen asks of its presenter.
 */
public interface MyCoursesCallback {
    void loadHaveLearned(int pageIndex, int pageSize, String sortOrder);

    void loadLearning(int pageIndex, int pageSize, String sortOrder);
}
