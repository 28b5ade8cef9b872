/*
 * Extends MvpView with two image-code callbacks: one takes no arguments, and the other carries an
 * ApiError.
 */
package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

public interface ImageCodeView extends MvpView {

    /**
     * 刷新验证图形验证码图
     */
    void refreshImageCode();

    /**
     * 获取图像验证码图片失败
     *
     * @param error
     */
    void onImageCodeError(ApiError error);
}
