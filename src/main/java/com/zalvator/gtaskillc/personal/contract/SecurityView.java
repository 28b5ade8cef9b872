/*
 * Callbacks for the security screen: showing its info, a sent SMS code and the server time.
 * Failures arrive on three separate ApiError paths, for verify failure, general failure and verify
 * error.
 */
package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.network.error.ApiError;

/**
 * 修改密码，绑定手机，修改手机
 */
public interface SecurityView extends MvpView {
    void showSecurityInfo();

    /**
     * 验证码获取成功
     * @param smsCode
     */
    void onCodeSent(String smsCode);

    void onVerifyFailure(ApiError e);
    void onServerTime(ServerTimeBean serverTime);
    void onFailure(ApiError error);

    void onVerifyError(ApiError error);
}
