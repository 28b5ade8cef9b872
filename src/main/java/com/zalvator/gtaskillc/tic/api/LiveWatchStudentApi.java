package com.zalvator.gtaskillc.tic.api;

import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.gtaskillc.bean.LiveWatchStudentRequest;
import com.zalvator.gtaskillc.tic.bean.LiveWatchStudentBean;
import com.zalvator.gtaskillc.tic.live.LiveRecordTeacherPresenter;
import com.zalvator.network.HttpManager;

public class LiveWatchStudentApi implements LiveRecordTeacherPresenter {

    @Override
    public h.b<LiveWatchStudentBean> queryWatchStudents(LiveWatchStudentRequest params) {
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveWatchStudents(params));
    }

    @Override
    public h.b<LiveWatchStudentBean> queryWatchStudentsPage(LiveWatchStudentRequest params) {
        return HttpManager.getInstance().execute(HttpManager.createService(ApiService.class).getLiveWatchStudentsPage(params));
    }

}
