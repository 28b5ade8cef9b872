/*
 * Builds request parameters for two live-session calls, fetching the category list and creating a
 * live session, and returns each request as an Observable. Both methods fill a HashMap and encode
 * it with RequestParamEncoder. They pass the encoded value to the matching ApiService method from
 * HttpManager.createService and return what HttpManager.execute gives back. Nothing is kept
 * between calls.
 */
package com.zalvator.gtaskillc.tic.api;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCreateBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordStudentPresenter;
import com.zalvator.network.HttpManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LiveCreateApi implements LiveRecordStudentPresenter {

    @Override
    public Observable<TicLiveCategoryBean> queryCategories() {
        Map<String, Object> params = new HashMap<>();
        // The request is always for page 1 with a page size of 1000, so any categories past the
        // first thousand are never asked for.
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveCategories(RequestParamEncoder.encode(params)));
    }

    @Override
    public Observable<TicLiveCreateBean> createLive(int createUserId,
                                           int isPlayback, int liveClassId, String liveName, String tenantId, String time, String timeend) {
        Map<String, Object> params = new HashMap<>();
        params.put("createUserId", createUserId);
        params.put("isPlayback", isPlayback);
        params.put("liveClassId", liveClassId);
        // The start and end strings are sent exactly as passed; no check is made here on their
        // format or that start comes before end.
        params.put("liveStartTime", time);
        params.put("liveEndTime", timeend);
        params.put("liveName", liveName);
        params.put("tenantId", tenantId);

        //固定为免费
        params.put("isFree", 1);
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).createLive(RequestParamEncoder.encode(params)));
    }
}
