package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.LiveListBean;

/**
 * Requests of the create screen.
 */
public interface TicLiveCreatePresenter extends BaseModel {
    h.b<LiveListBean> queryLiveList(int page, int pageSize, int userid, String tenantid, String methodName);
}
