/*
 * Two request builders for the my-courses screen share one pattern. Page number, page size and a
 * sort value go into a map, RequestParamEncoder encodes it, and UploadApiManager wraps the
 * CourseApi call into an Observable. requestHaveLearned targets listFinishCourse, and
 * requestLearning targets listLearningCourse.
 */
package com.zalvator.gtaskillc.mycourses.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.HaveLearnedBean;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.gtaskillc.mycourses.contract.MyCoursesModel;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;

import rx.Observable;

public class MyCoursesModelImpl implements MyCoursesModel {

    /**
     * Note the key name: learnTimeSort is sent as "finishLearnTimeSort". Params are encoded by
     * RequestParamEncoder before going to CourseApi.listFinishCourse.
     */
    public Observable<HaveLearnedBean> requestHaveLearned(int pageNum, int pageSize, String learnTimeSort) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("finishLearnTimeSort", learnTimeSort);
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).listFinishCourse(RequestParamEncoder.encode(params)));
    }

    /**
     * Builds the same request as LearningModelImpl.requestLearning; the sort argument goes out
     * under learnTimeSort despite its parameter name.
     */
    public Observable<LearningBean> requestLearning(int pageNum, int pageSize, String scoreTimeSort) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("learnTimeSort", scoreTimeSort);
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).listLearningCourse(RequestParamEncoder.encode(params)));
    }

}
