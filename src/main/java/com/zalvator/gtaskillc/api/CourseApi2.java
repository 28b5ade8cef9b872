package com.zalvator.gtaskillc.api;

import com.zalvator.gtaskillc.bean.FindCourseBean;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;
import com.zalvator.gtaskillc.bean.FindCourseRequestBean;
import com.zalvator.network.BaseResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Course list and label tree calls, plus exam monitoring reports.
 */
public interface CourseApi2 {

    /**
     * 课程列表
     * @param filter FindCourseRequestBean
     * @return BaseResponse<FindCourseBean>
     */
    @POST("res/ResOpen/getCourseList")
    Observable<BaseResponse<FindCourseBean>> getCourseList(@Body FindCourseRequestBean filter);

    /**
     * 课程标签树
     * @return List<FindCourseCategoryBean>
     */
    @POST("res/ResOpen/getLabelTreeRes")
    Observable<BaseResponse<List<FindCourseCategoryBean>>> getLabelTree(@Body RequestBody body);

    /**
     * 上报考试监控信息
     */
    @POST("api/examMonitoring/reportExamMonitoring")
    Observable<BaseResponse<String>> reportExamMonitoring(@Body RequestBody body);
}
