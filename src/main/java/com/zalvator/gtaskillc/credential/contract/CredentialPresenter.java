/*
 * Presenter contract for the certificate screen, which declares no methods.
 */
package com.zalvator.gtaskillc.credential.contract;

public interface CredentialPresenter {
}
