package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.LiveRecordListBean;

/**
 * Requests of the record list screen.
 */
public interface LiveRecordListPresenter extends BaseModel {
    h.b<LiveRecordListBean> queryRecords(int page, int pageSize, String liveId);
    h.b<String> renameRecord(String id, String recordName);
    h.b<String> deleteRecord(String id);
}
