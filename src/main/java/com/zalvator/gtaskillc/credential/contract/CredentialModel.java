/*
 * Model contract for the certificate screen that declares nothing beyond BaseModel.
 */
package com.zalvator.gtaskillc.credential.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface CredentialModel extends BaseModel {

}
