/*
 * View callbacks for creating a live session and for loading categories, each result paired with a
 * matching ApiError callback.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCreateBean;
import com.zalvator.network.error.ApiError;

public interface TicLiveCreateView extends MvpView {

    void showCreateResult(TicLiveCreateBean liveCreate);
    void showCategories(TicLiveCategoryBean categories);
    void onCreateError(ApiError error);
    void onCategoryError(ApiError error);

}
