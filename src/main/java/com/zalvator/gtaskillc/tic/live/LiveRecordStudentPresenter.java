package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCreateBean;

/**
 * Requests of the record students screen.
 */
public interface LiveRecordStudentPresenter extends BaseModel {
    h.b<TicLiveCategoryBean> queryCategories();
    h.b<TicLiveCreateBean> createLive(int createUserId, int isPlayback, int liveClassId, String liveName, String tenantId, String time, String timeend);
}
