/*
 * Extends MvpView with callbacks for login and for user info. For each result, a success method
 * takes the parsed bean and an error method takes an ApiError.
 */
package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.error.ApiError;

public interface LoginView extends MvpView {

    /**
     * 登录成功
     *
     * @param loginBean
     */
    void onLoginSuccess(LoginBean loginBean);

    void onUserInfoSuccess(TicUserInfoEntity info);

    /**
     * 登录失败
     *
     * @param apiError
     */
    void onLoginError(ApiError apiError);

    void onUserInfoError(ApiError apiError);
}
