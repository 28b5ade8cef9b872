/*
 * Empty presenter contract for platform messages, implemented by PlatformMsgPresenterImpl.
 */
package com.zalvator.gtaskillc.message.contract;

public interface PlatformMsgPresenter {

}
