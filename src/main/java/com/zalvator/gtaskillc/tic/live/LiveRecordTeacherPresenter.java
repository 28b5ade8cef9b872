package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.LiveWatchStudentRequest;
import com.zalvator.gtaskillc.tic.bean.LiveWatchStudentBean;

/**
 * Requests of the teacher record screen.
 */
public interface LiveRecordTeacherPresenter extends BaseModel {
    h.b<LiveWatchStudentBean> queryWatchStudents(LiveWatchStudentRequest params);
    h.b<LiveWatchStudentBean> queryWatchStudentsPage(LiveWatchStudentRequest params);
}
