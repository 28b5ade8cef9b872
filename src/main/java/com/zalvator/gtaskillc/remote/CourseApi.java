/*
 * Course listing and filter lookups. getCourse sends the request bean as it is through
 * ExamApiManager. The three filter lists (education stage, course type, major class) take no
 * arguments and go through UploadApiManager.
 */
package com.zalvator.gtaskillc.remote;

import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.CourseCategoryBean;
import com.zalvator.gtaskillc.bean.CourseFilterEduBean;
import com.zalvator.gtaskillc.bean.CourseFilterTypeBean;
import com.zalvator.gtaskillc.bean.CourseRequestBean;
import com.zalvator.gtaskillc.contract.ProfilePresenter;
import com.zalvator.network.ExamApiManager;
import com.zalvator.network.UploadApiManager;

import java.util.List;

import rx.Observable;

public class CourseApi implements ProfilePresenter {

    /**
     * Makes the same service call as HomeApi.getCourseDetail.
     */
    public Observable<CourseBean> getCourse(CourseRequestBean bean) {
        // Fully qualified, since the simple name CourseApi here means this class itself.
        return ExamApiManager.getInstance().execute(
                ExamApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).queryCourseList(bean));
    }

    public Observable<List<CourseFilterEduBean>> getCourseFilterEdu() {
        return UploadApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getEducationStageList());
    }

    public Observable<List<CourseFilterTypeBean>> getCourseFilterType() {
        return UploadApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getCourseTypeList());
    }

    public Observable<List<CourseCategoryBean>> getCourseCategories() {
        return UploadApiManager.getInstance().execute(
                UploadApiManager.getApi(com.zalvator.gtaskillc.api.CourseApi.class).getMajorClassList());
    }
}
