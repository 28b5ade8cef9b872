/*
 * Declares a paged record query plus rename and delete by record id; the rename and delete
 * requests emit a String result through rx Observables.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.LiveRecordListBean;

import rx.Observable;

/**
 * Requests of the record list screen.
 */
public interface LiveRecordListPresenter extends BaseModel {
    Observable<LiveRecordListBean> queryRecords(int page, int pageSize, String liveId);
    Observable<String> renameRecord(String id, String recordName);
    Observable<String> deleteRecord(String id);
}
