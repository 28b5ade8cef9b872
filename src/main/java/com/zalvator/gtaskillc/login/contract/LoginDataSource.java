package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;

import rx.Observable;

/**
 * Password login and the user info fetched after it.
 */
public interface LoginDataSource extends BaseModel {

    Observable<LoginBean> loginByPassword(String loginName, String password);

    Observable<TicUserInfoEntity> getTicUserInfo();
}
