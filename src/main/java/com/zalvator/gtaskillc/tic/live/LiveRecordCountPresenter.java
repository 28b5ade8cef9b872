package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.bean.LiveRecordTeacherBean;
import java.util.List;

/**
 * Requests of the record count screen.
 */
public interface LiveRecordCountPresenter extends BaseModel {
    h.b<List<LiveRecordTeacherBean>> queryTeachers(int liveId);
    h.b<LiveRecordCountBean> queryRecordCount(int liveId);
}
