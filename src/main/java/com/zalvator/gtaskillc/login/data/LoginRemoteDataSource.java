/*
 * Provides the two remote calls for account-and-password login: a login request to UserApi through
 * ApiManager and a user-info request to CourseApi through UploadApiManager, with no state kept
 * between them.
 */
package com.zalvator.gtaskillc.login.data;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.login.contract.LoginDataSource;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LoginRemoteDataSource implements LoginDataSource {

    @Override
    public Observable<LoginBean> loginByPassword(String loginName, String password) {
        Map<String, Object> param = new HashMap<>();
        param.put("loginName", loginName);
        // The password travels under the key "pwd" and the account under "loginName";
        // RegisterRemoteDataSource.loginByPassword builds the same three keys.
        param.put("pwd", password);
        param.put("deviceType", 1);

        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).loginByAccount(RequestParamEncoder.encode(param)));
    }

    @Override
    public Observable<TicUserInfoEntity> getTicUserInfo() {
        return UploadApiManager.getInstance().request(UploadApiManager.create(CourseApi.class).getUserInfo());
    }

}
