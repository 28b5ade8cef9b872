package com.zalvator.gtaskillc.message.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.MsgBean;
import com.zalvator.gtaskillc.message.contract.PlatformMsgModel;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PlatformMsgModelImpl implements PlatformMsgModel {
    /**
     * Builds the paged list query; type chooses the message category and the map is encoded before
     * the shared listUserMessage call.
     */
    public Observable<MsgBean> getMsgPage(int pageNum, int pageSize, int type) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("pageNum", pageNum);
        paraMap.put("pageSize", pageSize);
        paraMap.put("type", type);
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).listUserMessage(RequestParamEncoder.encode(paraMap)));
    }
}
