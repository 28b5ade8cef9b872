/*
 * Callbacks for the user info screen: showing user data and a sex update that reports the previous
 * value. Loading, sex update and saving each have their own ApiError callback, plus a hook to hide
 * the loading state.
 */
package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.UserInfoBean;
import com.zalvator.network.error.ApiError;

/**
 * 用户信息接口
 */
public interface UserInfoView extends MvpView {
    /**
     * 显示用户信息
     *
     * @param userInfo 用户信息
     */
    void showUserInfo(UserInfoBean userInfo);

    void onSexUpdated(int oldSex);
    void onSexError(ApiError error);
    void onUserInfoError(ApiError error);

    void onSaveUserInfoError(ApiError error);



    void hideLoading();

}
