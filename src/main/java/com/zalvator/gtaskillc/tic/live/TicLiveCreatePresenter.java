/*
 * Declares one paged live list query by user, tenant and method name, which emits a LiveListBean
 * through an rx Observable.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.LiveListBean;

import rx.Observable;

/**
 * Requests of the create screen.
 */
public interface TicLiveCreatePresenter extends BaseModel {
    Observable<LiveListBean> queryLiveList(int page, int pageSize, int userid, String tenantid, String methodName);
}
