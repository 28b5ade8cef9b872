/*
 * Callbacks for the stepwise face verification screen. Server time and step results carry the step
 * number so the view can tell stages apart. Face id errors arrive as a raw Throwable rather than
 * an ApiError, and onFaceComplete carries no data.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.FaceIdBean;
import com.zalvator.gtaskillc.bean.FaceSignBean;
import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

/**
 * 人脸识别
 */
public interface FaceVerifyView extends MvpView {

    void showFaceSign(FaceSignBean faceSign);
    void onServerTimeFailed(int step, ApiError error);

    void showFaceStep(int step, String verifyId);
    void onFaceStepFailed(int step, ApiError error);

    void onFaceComplete();
    /**
     * Saving the face info failed.
     */
    void onUploadFaceInfoFailed(ApiError error);

    void showServerTime(int step, ServerTimeBean serverTimeBean);
    void onFaceIdError(Throwable error);

    void showFaceId(FaceIdBean faceIdBean);
    /**
     * The face sign request failed.
     */
    void onFaceSignFailed(ApiError error);

}
