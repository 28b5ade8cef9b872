/*
 * Fetches a user's face sign: the user id goes into a map, is encoded by RequestParamEncoder and
 * is sent through ExamApiManager, as FaceApi.getFaceSign also does.
 */
package com.zalvator.gtaskillc.remote;

import com.zalvator.gtaskillc.bean.FaceSignBean;
import com.zalvator.gtaskillc.contract.UpdatePresenter;
import com.zalvator.network.ExamApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class UserSignApi implements UpdatePresenter {

    public Observable<FaceSignBean> getFaceSign(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        return ExamApiManager.getInstance().execute(
                ExamApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getFaceSign(RequestParamEncoder.encode(map)));
    }
}
