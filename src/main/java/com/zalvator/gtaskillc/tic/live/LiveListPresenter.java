package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;

/**
 * Requests of the live list screen.
 */
public interface LiveListPresenter extends BaseModel {
    h.b<TicCheckUserBean> checkUser(String loginName, int isLivePower, String mobile, String nickName, String pic, String realName, String sex, String tenantid, String userID);
}
