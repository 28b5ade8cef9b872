package com.zalvator.gtaskillc.message.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.MsgBean;
import com.zalvator.gtaskillc.message.contract.SystemMsgModel;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class SystemMsgModelImpl implements SystemMsgModel {
    /**
     * Uses the same listUserMessage endpoint as the platform model; only the type value passed by the
     * caller tells the lists apart.
     */
    public Observable<MsgBean> getSystemMsgPage(int pageNum, int pageSize, int type) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("pageNum", pageNum);
        paraMap.put("pageSize", pageSize);
        paraMap.put("type", type);
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).listUserMessage(RequestParamEncoder.encode(paraMap)));
    }
}
