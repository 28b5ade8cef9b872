/*
 * Callbacks for a password change: one for success and one carrying the ApiError on failure.
 */
package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

/**
 * 修改密码
 */
public interface ChangePasswordView extends MvpView {

    /**
     * 修改密码成功
     */
    void onPasswordChanged();

    void onChangeError(ApiError e);
}
