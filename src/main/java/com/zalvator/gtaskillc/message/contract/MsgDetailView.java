/*
 * View callbacks for message detail: MsgDetailPresenterImpl calls the loaded callback on success
 * and the error callback on failure.
 */
package com.zalvator.gtaskillc.message.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.MsgDetailBean;
import com.zalvator.network.error.ApiError;

public interface MsgDetailView extends MvpView {
    void onMsgDetailLoaded(MsgDetailBean msgDetailBean);

    void onMsgDetailError(ApiError apiError);
}
