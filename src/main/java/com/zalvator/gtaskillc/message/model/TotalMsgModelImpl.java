package com.zalvator.gtaskillc.message.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.TotalMsgBean;
import com.zalvator.gtaskillc.message.contract.TotalMsgModel;
import com.zalvator.network.UploadApiManager;

public class TotalMsgModelImpl implements TotalMsgModel {

    /**
     * Returns the request for the total-message data; it takes no parameters.
     */
    public h.b<TotalMsgBean> getTotalMsg() {
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).getTotalMsgStatistics());
    }
}
