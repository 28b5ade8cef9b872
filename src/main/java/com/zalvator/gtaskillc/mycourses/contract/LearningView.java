/*
 * Learning-list view contract, with one callback for a loaded LearningBean and one for the
 * ApiError of a failed load.
 */
package com.zalvator.gtaskillc.mycourses.contract;

import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

public interface LearningView extends MvpView {
    void showLearning(LearningBean data);

    void showLearningError(ApiError error);
}
