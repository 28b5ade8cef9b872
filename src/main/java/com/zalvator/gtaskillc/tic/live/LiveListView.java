/*
 * View callbacks that receive a loaded LiveListBean, or an ApiError if loading fails.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.LiveListBean;
import com.zalvator.network.error.ApiError;

public interface LiveListView extends MvpView {

    void showLiveList(LiveListBean bean);

    void onLiveListError(ApiError error);


}
