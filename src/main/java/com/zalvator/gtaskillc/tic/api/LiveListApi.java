/*
 * Queries one page of live sessions for a user and tenant, optionally adding one extra flag whose
 * key the caller names, and returns the request as an Observable from HttpManager.execute.
 */
package com.zalvator.gtaskillc.tic.api;

import android.text.TextUtils;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.bean.LiveListBean;
import com.zalvator.gtaskillc.tic.live.TicLiveCreatePresenter;
import com.zalvator.network.HttpManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LiveListApi implements TicLiveCreatePresenter {

    @Override
    public Observable<LiveListBean> queryLiveList(int page, int pageSize, int userid, String tenantid, String methodName) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        params.put("userId", userid);
        params.put("tenantId", tenantid);
        // TextUtils.isEmpty is true for both null and "", so neither adds a key. Any other
        // methodName becomes a key mapped to 1 and can overwrite an earlier entry; for example,
        // "pageSize" would replace the page size with 1.
        if (!TextUtils.isEmpty(methodName)){
            params.put(methodName,1);
        }
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveList(RequestParamEncoder.encode(params)));
    }

}
