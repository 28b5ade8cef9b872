/*
 * Sends a password change: the old password, the new one and its repeat go as one request body to
 * the user API, and the result comes back as an Observable string.
 */
package com.zalvator.gtaskillc.personal.model;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.personal.contract.PasswordModel;
import com.zalvator.network.ApiManager;
import com.zalvator.network.util.RequestBodyUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 修改密码服务层
 */
public class PasswordRepository implements PasswordModel {
    /**
     * All three values are sent exactly as passed, and nothing here compares the new password with
     * its repeat.
     */
    public Observable<String> changePassword(String oldPassword, String newPassword, String repeatPassword) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        params.put("repeatPassword", repeatPassword);
        return ApiManager.getInstance().request(ApiManager.createService(UserApi.class).changePassword(RequestBodyUtils.create(params)));
    }
}
