/*
 * Adds to BaseModel a password-change call that takes the old, new and repeated passwords and
 * returns an rx Observable<String>.
 */
package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

import rx.Observable;

/**
 * Password change.
 */
public interface ImageCodePresenter extends BaseModel {

    Observable<String> changePassword(String oldPassword, String newPassword, String repeatPassword);
}
