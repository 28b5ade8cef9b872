/*
 * Fetches the record count for one live session by sending its id under the key "id" to
 * getLiveRecordCount; it builds the same request as LiveRecordQuery.queryRecordCount and holds no
 * state.
 */
package com.zalvator.gtaskillc.tic.api;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.network.HttpManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LiveRecordCountApi implements BaseModel {
    public Observable<LiveRecordCountBean> queryRecordCount(int id){
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveRecordCount(RequestParamEncoder.encode(params)));
    }
}
