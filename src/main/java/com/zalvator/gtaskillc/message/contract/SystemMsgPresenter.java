/*
 * Empty presenter contract for system messages, implemented by SystemMsgPresenterImpl.
 */
package com.zalvator.gtaskillc.message.contract;

public interface SystemMsgPresenter {

}
