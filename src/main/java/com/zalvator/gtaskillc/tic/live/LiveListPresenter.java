/*
 * Declares a single checkUser request that sends the user's profile fields and emits the resulting
 * TicCheckUserBean through an rx Observable.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;

import rx.Observable;

/**
 * Requests of the live list screen.
 */
public interface LiveListPresenter extends BaseModel {
    Observable<TicCheckUserBean> checkUser(String loginName, int isLivePower, String mobile, String nickName, String pic, String realName, String sex, String tenantid, String userID);
}
