/*
 * Runs two lookups keyed by one live session id: the teachers tied to its records, and its record
 * count. Both send the id under the key "id" rather than "liveId". The count request is the same
 * one LiveRecordCountApi builds.
 */
package com.zalvator.gtaskillc.tic.api;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordTeacherBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordCountPresenter;
import com.zalvator.network.HttpManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LiveRecordQuery implements LiveRecordCountPresenter {

    @Override
    public Observable<List<LiveRecordTeacherBean>> queryTeachers(int liveId) {
        Map<String, Object> params = new HashMap<>();
        // The int liveId is boxed to an Integer when stored, so the encoder receives a number
        // rather than a string.
        params.put("id", liveId);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveRecordTeachers(RequestParamEncoder.encode(params)));
    }

    @Override
    public Observable<LiveRecordCountBean> queryRecordCount(int liveId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", liveId);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveRecordCount(RequestParamEncoder.encode(params)));
    }

}
