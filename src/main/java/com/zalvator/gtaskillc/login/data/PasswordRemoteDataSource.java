/*
 * Sends a password change to UserApi through ApiManager, carrying the old password, the new one
 * and its repetition as three separate parameters.
 */
package com.zalvator.gtaskillc.login.data;

import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.login.contract.ImageCodePresenter;
import com.zalvator.network.ApiManager;
import com.zalvator.network.util.RequestParamEncoder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PasswordRemoteDataSource implements ImageCodePresenter {

    @Override
    public Observable<String> changePassword(String oldPassword, String newPassword, String repeatPassword) {
        Map<String, Object> param = new HashMap<>();
        param.put("oldPassword", oldPassword);
        param.put("newPassword", newPassword);
        // The repeat value is forwarded as given; nothing here compares it with newPassword.
        param.put("repeatPassword", repeatPassword);

        return ApiManager.getInstance().request(ApiManager.create(UserApi.class).changePassword(RequestParamEncoder.encode(param)));
    }

}
