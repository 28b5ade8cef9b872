/*
 * My-courses view contract with a result callback and an error callback for each of two lists, one
 * carried as HaveLearnedBean and one as LearningBean.
 */
package com.zalvator.gtaskillc.mycourses.contract;

import com.zalvator.gtaskillc.bean.HaveLearnedBean;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

public interface MyCoursesView extends MvpView {
    void showHaveLearned(HaveLearnedBean data);

    void showLearning(LearningBean data);

    void showHaveLearnedError(ApiError error);

    void showLearningError(ApiError error);
}
