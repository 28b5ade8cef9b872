/*
 * Declares two queries that each take a LiveWatchStudentRequest and emit a LiveWatchStudentBean
 * through an rx Observable; the second is the page variant.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.LiveWatchStudentRequest;
import com.zalvator.gtaskillc.tic.bean.LiveWatchStudentBean;

import rx.Observable;

/**
 * Requests of the teacher record screen.
 */
public interface LiveRecordTeacherPresenter extends BaseModel {
    Observable<LiveWatchStudentBean> queryWatchStudents(LiveWatchStudentRequest params);
    Observable<LiveWatchStudentBean> queryWatchStudentsPage(LiveWatchStudentRequest params);
}
