/*
 * View callbacks for the certificate screen: one for the loaded certificate, which may be null,
 * and one for request errors.
 */
package com.zalvator.gtaskillc.credential.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.CredentialBean;
import com.zalvator.network.error.ApiError;

public interface CredentialView  extends MvpView {

    void showCredential(CredentialBean bean);

    void showError(ApiError error);
}
