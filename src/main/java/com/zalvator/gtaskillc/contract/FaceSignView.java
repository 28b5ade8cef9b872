/*
 * Receives the outcome of a face-sign request, either the FaceSignBean or an ApiError.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.FaceSignBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

public interface FaceSignView extends MvpView {
    void showFaceSignResult(FaceSignBean faceSign);
    void onFaceSignFailed(ApiError error);
}
