/*
 * Builds one paged request: pageNum, pageSize and flag are encoded by RequestParamEncoder and sent
 * to OrderApi.queryLearnedCourses through OrderApiManager, not through UploadApiManager as the
 * course models do.
 */
package com.zalvator.gtaskillc.mycourses.model;

import com.zalvator.gtaskillc.api.OrderApi;
import com.zalvator.gtaskillc.bean.TOCLearnBean;
import com.zalvator.gtaskillc.mycourses.contract.TOCLearnModel;
import com.zalvator.network.OrderApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;

import rx.Observable;

public class TOCLearnModelImpl implements TOCLearnModel {

    public Observable<TOCLearnBean> requestTOCLearn(int pageNum, int pageSize, int flag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("flag", flag);
        return OrderApiManager.getInstance().request(OrderApiManager.create(OrderApi.class).queryLearnedCourses(RequestParamEncoder.encode(params)));
    }
}
