/*
 * Extends MvpView with callbacks for phone registration, covering SMS code, image code,
 * registration, login, user info, server time and the phone check. Success methods take the parsed
 * bean, or nothing in the case of onSmsCodeSent. Failures take an ApiError, except showErrorText,
 * which receives a message and a code as plain strings.
 */
package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.error.ApiError;

public interface PhoneRegisterView extends MvpView {

    void onSmsCodeSent();

    /**
     * 注册成功
     *
     * @param loginBean
     */
    void onLoginSuccess(LoginBean loginBean);

    /**
     * 注册失败
     *
     * @param apiError
     */
    void onRegisterError(ApiError apiError);

    /**
     * 验证码发送失败错误回调
     *
     * @param error
     */
    void onGetCodeError(ApiError error);

    void onLoginError(ApiError apiError);

    void onImageCodeError(ApiError apiError);

    /**
     * 获取图形验证码接口成功
     *
     * @param imageCodeBean
     */
    void onImageCodeSuccess(ImageCodeBean imageCodeBean);

    void onUserInfoSuccess(TicUserInfoEntity info);

    void onUserInfoError(ApiError apiError);

    void onServerTimeSuccess(ServerTimeBean serverTimeBean);

    /**
     * 服务器错误提示回调
     *
     * @param content
     */
    void showErrorText(String content, String code);
    /**
     * Phone-check failures have their own method, separate from onRegisterError.
     */
    void onCheckPhoneError(ApiError error);
}
