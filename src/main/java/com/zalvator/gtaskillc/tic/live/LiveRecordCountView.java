/*
 * View callbacks for two separate results, the record count and the teacher record list, each
 * paired with its own ApiError callback.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordTeacherBean;
import com.zalvator.network.error.ApiError;

import java.util.List;

public interface LiveRecordCountView extends MvpView {

    void showRecordCount(LiveRecordCountBean recordCountBean);

    void showTeacherRecords(List<LiveRecordTeacherBean> records);

    void onRecordCountError(ApiError error);

    void onTeacherRecordsError(ApiError error);
}
