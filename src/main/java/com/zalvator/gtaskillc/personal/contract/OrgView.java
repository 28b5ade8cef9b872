/*
 * Callbacks for an organisation screen: lookup results with the searched name, a resolved code,
 * and a save that echoes its saved values. Lookup, save and submit each have their own error path.
 */
package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.OrgInfoBean;
import com.zalvator.network.error.ApiError;

public interface OrgView extends MvpView {
    void onOrgInfo(OrgInfoBean orgInfo, String orgName);

    void onOrgCode(String orgCode);

    void onOrgError(ApiError error);

    void onSaveSuccess(String img, String name, String idNo,String orgCode);

    void onSaveError(ApiError error);

    void onSubmitError(ApiError error);

}
