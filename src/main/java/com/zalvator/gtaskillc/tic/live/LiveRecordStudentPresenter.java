/*
 * Declares a category query that emits a TicLiveCategoryBean, and a create request that sends the
 * creator, playback flag, category, name, tenant and time range and emits a TicLiveCreateBean.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCreateBean;

import rx.Observable;

/**
 * Requests of the record students screen.
 */
public interface LiveRecordStudentPresenter extends BaseModel {
    Observable<TicLiveCategoryBean> queryCategories();
    Observable<TicLiveCreateBean> createLive(int createUserId, int isPlayback, int liveClassId, String liveName, String tenantId, String time, String timeend);
}
