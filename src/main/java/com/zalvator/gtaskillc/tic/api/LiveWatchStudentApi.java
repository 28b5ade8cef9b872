/*
 * Offers two watch-student queries that hand a caller-built LiveWatchStudentRequest straight to
 * ApiService, with no parameter map or RequestParamEncoder, and return the result of
 * HttpManager.execute.
 */
package com.zalvator.gtaskillc.tic.api;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.bean.LiveWatchStudentRequest;
import com.zalvator.gtaskillc.tic.bean.LiveWatchStudentBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordTeacherPresenter;
import com.zalvator.network.HttpManager;

import rx.Observable;

public class LiveWatchStudentApi implements LiveRecordTeacherPresenter {

    @Override
    public Observable<LiveWatchStudentBean> queryWatchStudents(LiveWatchStudentRequest params) {
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveWatchStudents(params));
    }

    /**
     * Takes the same request type as queryWatchStudents but routes it to getLiveWatchStudentsPage;
     * anything the request carries, paging fields included, must already be set by the caller.
     */
    @Override
    public Observable<LiveWatchStudentBean> queryWatchStudentsPage(LiveWatchStudentRequest params) {
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveWatchStudentsPage(params));
    }

}
