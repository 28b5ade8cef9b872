/*
 * Wraps three record operations for a live session: a paged list query, renaming one record and
 * deleting one record. Each builds a small parameter map and encodes it with RequestParamEncoder.
 * It then hands the ApiService call to HttpManager.execute. Rename and delete return their
 * response as an Observable of String.
 */
package com.zalvator.gtaskillc.tic.api;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.tic.bean.LiveRecordListBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordListPresenter;
import com.zalvator.network.HttpManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LiveRecordManager implements LiveRecordListPresenter {

    @Override
    public Observable<LiveRecordListBean> queryRecords(int page, int pageSize , String liveId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        // liveId is a String here, unlike the int ids LiveRecordQuery takes, and it is stored as
        // given; a HashMap accepts a null value, so null is not rejected at this point.
        params.put("liveId", liveId);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveRecordList(RequestParamEncoder.encode(params)));
    }

    @Override
    public Observable<String> renameRecord(String id, String recordName) {
        Map<String, Object> params = new HashMap<>();
        // Rename and delete both identify the record by this same "id" key, so an id taken from
        // the list query serves for either call.
        params.put("id", id);
        params.put("recordName", recordName);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).renameLiveRecord(RequestParamEncoder.encode(params)));
    }

    @Override
    public Observable<String> deleteRecord(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).deleteLiveRecord(RequestParamEncoder.encode(params)));
    }

}
