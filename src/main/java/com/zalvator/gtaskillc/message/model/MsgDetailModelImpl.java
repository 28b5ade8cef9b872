/*
 * Requests one message's detail by id through CourseApi.getUserMsgInfo and returns it as the
 * Observable produced by UploadApiManager.request, for MsgDetailPresenterImpl to subscribe to.
 */
package com.zalvator.gtaskillc.message.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.MsgDetailBean;
import com.zalvator.gtaskillc.message.contract.MsgDetailModel;
import com.zalvator.network.UploadApiManager;

import rx.Observable;

public class MsgDetailModelImpl implements MsgDetailModel {
    public Observable<MsgDetailBean> getMsgDetail(int msgId) {
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).getUserMsgInfo(msgId));
    }
}
