/*
 * View callbacks that receive a list of LiveRecordStudentBean entries, or an ApiError when that
 * load fails.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentBean;
import com.zalvator.network.error.ApiError;

import java.util.List;

public interface LiveRecordStudentView extends MvpView {

    void showRecordStudents(List<LiveRecordStudentBean> students);

    void onRecordStudentError(ApiError error);

}
