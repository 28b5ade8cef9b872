/*
 * Declares two requests keyed by a live id: one emits the teacher record list and the other the
 * record count, each through an rx Observable.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordTeacherBean;
import java.util.List;

import rx.Observable;

/**
 * Requests of the record count screen.
 */
public interface LiveRecordCountPresenter extends BaseModel {
    Observable<List<LiveRecordTeacherBean>> queryTeachers(int liveId);
    Observable<LiveRecordCountBean> queryRecordCount(int liveId);
}
