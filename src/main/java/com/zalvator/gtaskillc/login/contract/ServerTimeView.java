package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.network.error.ApiError;

/**
 * Callbacks for fetching server time, sending the SMS code and checking it; send-code and
 * phone-check errors arrive on their own separate methods.
 */
public interface ServerTimeView extends MvpView {

    void onSmsCodeSent();

    void onSmsCodeChecked();

    /**
     * 获取服务时间成功
     *
     * @param serverTimeBean
     */
    void onServerTimeSuccess(ServerTimeBean serverTimeBean);

    /**
     * 获取服务时间失败
     *
     * @param error
     */
    void onServerTimeError(ApiError error);

    /**
     * 验证码发送失败错误回调
     *
     * @param error
     */
    void onCodeError(ApiError error);

    /**
     * 验证手机入参异常错误回调
     *
     * @param error
     */
    void onCheckError(ApiError error);
}
