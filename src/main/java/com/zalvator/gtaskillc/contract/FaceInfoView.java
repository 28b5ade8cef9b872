/*
 * UI callbacks for the user's stored face info: one delivers the bean, the other reports an
 * ApiError.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.UserFaceInfoBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

/**
 * 人脸信息
 */
public interface FaceInfoView extends MvpView {

    void showFaceInfo(UserFaceInfoBean faceInfo);
    void onFaceInfoFailed(ApiError error);
}
