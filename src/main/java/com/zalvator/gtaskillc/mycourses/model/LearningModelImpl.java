/*
 * Builds one request for a page of learning courses. Page number, page size and sort value go into
 * a map, RequestParamEncoder encodes it, and UploadApiManager wraps the
 * CourseApi.listLearningCourse call into the returned Observable. The sort argument, named
 * scoreTimeSort, is sent under learnTimeSort.
 */
package com.zalvator.gtaskillc.mycourses.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.gtaskillc.mycourses.contract.LearningModel;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;

import rx.Observable;

public class LearningModelImpl implements LearningModel {

    public Observable<LearningBean> requestLearning(int pageNum, int pageSize, String scoreTimeSort) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("learnTimeSort", scoreTimeSort);
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).listLearningCourse(RequestParamEncoder.encode(params)));
    }
}
