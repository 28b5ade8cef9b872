package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Password change.
 */
public interface ImageCodePresenter extends BaseModel {

    h.b<String> changePassword(String oldPassword, String newPassword, String repeatPassword);
}
