/*
 * Declares one query by live id with a boolean flag, which emits a list of LiveRecordStudentBean
 * through an rx Observable.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentBean;
import java.util.List;

import rx.Observable;

/**
 * Requests of the watching students screen.
 */
public interface LiveWatchStudentPresenter extends BaseModel {
    Observable<List<LiveRecordStudentBean>> queryStudents(boolean becomeOne, int liveId);
}
