/*
 * Certificate data source: it calls CourseApi.getCertificate through ExamApiManager.
 */
package com.zalvator.gtaskillc.credential.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.CredentialBean;
import com.zalvator.gtaskillc.credential.contract.CredentialModel;
import com.zalvator.network.ExamApiManager;

import rx.Observable;

/**
 * 获取电子证书信息
 */
public class CredentialModelImpl implements CredentialModel {

    /**
     * handleResponse turns the stream of BaseResponse<CredentialBean> into a stream of the bean
     * itself, so callers never see the wrapper.
     */
    public Observable<CredentialBean> getCredential() {
        return ExamApiManager.getInstance().handleResponse(ExamApiManager.createService(CourseApi.class).getCertificate());
    }
}
