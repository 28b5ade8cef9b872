package com.zalvator.gtaskillc.mycourses.contract;

/**
 * What the learning list asks of its presenter.
 */
public interface LearningCallback {
    void loadLearning(int pageIndex, int pageSize, String sortOrder);
}
