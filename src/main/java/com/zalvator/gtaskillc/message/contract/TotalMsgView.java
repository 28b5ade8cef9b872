/*
 * Callbacks for the message statistics request: TotalMsgPresenterImpl reports either the loaded
 * totals or the error.
 */
package com.zalvator.gtaskillc.message.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.TotalMsgBean;
import com.zalvator.network.error.ApiError;

public interface TotalMsgView extends MvpView {
    void onTotalMsgLoaded(TotalMsgBean totalMsgBean);

    void onTotalMsgError(ApiError apiError);
}
