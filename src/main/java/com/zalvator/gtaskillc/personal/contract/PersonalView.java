/*
 * Callbacks for the personal info screen: the uploaded avatar file and the fetched server time.
 * Implementers must handle two separate ApiError paths, onFailure and onError.
 */
package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.network.error.ApiError;

import java.io.File;

/**
 * 个人信息，头像上传 位于“个人信息”
 */
public interface PersonalView extends MvpView {
    /**
     * 文件上传完成回调
     *
     * @param file 返回的文件 （可查看该文件属性）
     */
    void onFileUploaded(File file);

    void onServerTime(ServerTimeBean serverTime);

    void onFailure(ApiError error);

    void onError(ApiError error);


}
