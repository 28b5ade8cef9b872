/*
 * View callbacks for a user check: a TicCheckUserBean on success, or an ApiError when the check
 * fails.
 */
package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.network.error.ApiError;

public interface CheckUserView extends MvpView {
    void showCheckUser(TicCheckUserBean userBean);
    void onCheckUserError(ApiError error);
}
