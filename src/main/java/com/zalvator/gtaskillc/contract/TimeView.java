/*
 * Callbacks for server time, image upload and comparison: time comes as a ServerTimeBean or as
 * text, and comparison failures arrive as a raw Throwable, not an ApiError.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.gtaskillc.bean.ServerTimeBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

/**
 * 时间
 */
public interface TimeView extends MvpView {

    void showTime(ServerTimeBean timeBean);
    void onTimeFailed(ApiError error);
    void showTimeText(String time);

    /**
     * Shows the uploaded image's address.
     */
    void showUploadResult(String url);
    /**
     * The image upload failed.
     */
    void onUploadImageFailed(ApiError error);
    void onCompareFailed(Throwable error);
}
