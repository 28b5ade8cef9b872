/*
 * View callbacks that receive a LiveWatchStudentBean result, or an ApiError when the request
 * fails.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.tic.bean.LiveWatchStudentBean;
import com.zalvator.network.error.ApiError;

public interface LiveWatchStudentView extends MvpView {

    void showWatchStudent(LiveWatchStudentBean studentBean);

    void onWatchStudentError(ApiError error);

}
