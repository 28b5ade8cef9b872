package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;

/**
 * Password login and the user info fetched after it.
 */
public interface LoginDataSource extends BaseModel {

    h.b<LoginBean> loginByPassword(String loginName, String password);

    h.b<TicUserInfoEntity> getTicUserInfo();
}
