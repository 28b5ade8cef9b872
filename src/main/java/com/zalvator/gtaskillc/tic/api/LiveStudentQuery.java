/*
 * Requests the student list for one live session by sending a boolean becomeOne flag together with
 * the live id, and returns the list as an Observable from HttpManager.execute.
 */
package com.zalvator.gtaskillc.tic.api;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.tic.bean.LiveRecordStudentBean;
import com.zalvator.gtaskillc.tic.live.LiveWatchStudentPresenter;
import com.zalvator.network.HttpManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 录播学员列表查询
 */
public class LiveStudentQuery implements LiveWatchStudentPresenter {

    @Override
    public Observable<List<LiveRecordStudentBean>> queryStudents(boolean becomeOne, int liveId) {
        Map<String, Object> params = new HashMap<>();
        // becomeOne is boxed to a Boolean, so the map carries true or false rather than the
        // integer 0 or 1 that other requests in this package use for flags.
        params.put("becomeOne", becomeOne);
        params.put("liveId", liveId);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveRecordStudents(RequestParamEncoder.encode(params)));
    }

}
