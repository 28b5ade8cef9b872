/*
 * View callbacks that take only the record count result or its ApiError, without the teacher list.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.network.error.ApiError;

public interface LiveRecordCountTeacherView extends MvpView {

    void showRecordCount(LiveRecordCountBean recordCountBean);

    void onRecordCountError(ApiError error);

}
