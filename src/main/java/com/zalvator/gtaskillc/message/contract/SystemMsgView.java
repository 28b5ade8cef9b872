/*
 * Paged message-list callbacks, called by SystemMsgPresenterImpl on success or failure.
 */
package com.zalvator.gtaskillc.message.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.MsgBean;
import com.zalvator.network.error.ApiError;

public interface SystemMsgView extends MvpView {
    void onMsgLoaded(MsgBean msgBean);

    void onMsgError(ApiError apiError);
}
