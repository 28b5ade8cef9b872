/*
 * Extends MvpView with an organisation-info pair, a bean on success and an ApiError on failure,
 * plus a plain-text message callback.
 */
package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.network.error.ApiError;

public interface OrgInfoView extends MvpView {

    void onOrgInfoError(ApiError apiError);

    void onOrgInfoSuccess(OrgInfoBean orgInfoBean);

    void showMessage(String message);
}
