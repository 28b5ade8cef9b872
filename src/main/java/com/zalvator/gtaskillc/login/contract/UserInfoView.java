/*
 * Extends MvpView with callbacks for a phone and SMS-code flow. Success methods take the parsed
 * bean, or nothing in the case of onSmsCodeSent, and every failure carries an ApiError. Failures
 * are split across five methods, one each for registration, code sending, login, image code and
 * ticket.
 */
package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.ImageCodeBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.network.error.ApiError;

public interface UserInfoView extends MvpView {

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
    void onCodeError(ApiError error);

    void onLoginError(ApiError apiError);

    void onImageCodeError(ApiError apiError);

    /**
     * Ticket failures arrive here rather than through onLoginError or onRegisterError.
     */
    void onTicketError(ApiError apiError);

    /**
     * 获取图形验证码接口成功
     *
     * @param imageCodeBean
     */
    void onImageCodeSuccess(ImageCodeBean imageCodeBean);

    void onUserInfoSuccess(TicUserInfoEntity info);

    void onServerTimeSuccess(ServerTimeBean serverTimeBean);
}
