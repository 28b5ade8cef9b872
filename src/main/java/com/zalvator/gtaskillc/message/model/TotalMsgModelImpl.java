/*
 * Requests the message statistics through CourseApi.getTotalMsgStatistics, which takes no
 * parameters, and returns the Observable from UploadApiManager.request for TotalMsgPresenterImpl.
 */
package com.zalvator.gtaskillc.message.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.TotalMsgBean;
import com.zalvator.gtaskillc.message.contract.TotalMsgModel;
import com.zalvator.network.UploadApiManager;

import rx.Observable;

public class TotalMsgModelImpl implements TotalMsgModel {

    public Observable<TotalMsgBean> getTotalMsg() {
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).getTotalMsgStatistics());
    }
}
