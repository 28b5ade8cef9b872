/*
 * Searches courses and fetches the course label tree, both through FindCourseApiManager.
 */
package com.zalvator.gtaskillc.remote;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.FindCourseBean;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;
import com.zalvator.gtaskillc.bean.FindCourseRequestBean;
import com.zalvator.gtaskillc.contract.FacePresenter;
import com.zalvator.network.FindCourseApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FindCourseApi implements FacePresenter {

    public Observable<FindCourseBean> findCourse(FindCourseRequestBean bean) {
        // CourseApi here is the api service interface, because the single-type import shadows this
        // package's own CourseApi class.
        return FindCourseApiManager.getInstance().execute(
                FindCourseApiManager.getApi(CourseApi.class).getCourseList(bean));
    }

    public Observable<List<FindCourseCategoryBean>> findCourseCategories(String tenantId, String tenantCode) {
        // The dictionary code, key and app id are fixed; only tenantId and tenantCode change from
        // call to call.
        Map<String, Object> map = new HashMap<>();
        map.put("dateDictionaryCode", "res_warehouse_label_type");
        map.put("dateDictionaryKey", "10");
        map.put("appId", "UAVep");
        map.put("tenantId", tenantId);
        map.put("tenantCode", tenantCode);
        return FindCourseApiManager.getInstance().execute(
                FindCourseApiManager.getApi(CourseApi.class).getLabelTree(RequestParamEncoder.encode(map)));
    }
}
