/*
 * Shared API subscriber: onSuccess does nothing unless overridden, and onError opens the login
 * screen when the error code is 401.
 */
package com.zalvator.gtaskillc.api;

import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.gtaskillc.login.LoginActivity;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.subscriber.ApiSubscriber;

/**
 * 统一处理异常回调
 */
public class ApiCallback<T> extends ApiSubscriber<T> {

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(ApiError error) {
        // A null error is ignored here, and other codes are left to subclasses.
        if (error != null && 401 == error.code) {
            ActivityStackManager.getInstance().startActivity(LoginActivity.class);
        }
    }
}
