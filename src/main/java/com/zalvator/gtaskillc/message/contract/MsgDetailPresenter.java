/*
 * Empty presenter contract for message detail, implemented by MsgDetailPresenterImpl.
 */
package com.zalvator.gtaskillc.message.contract;

public interface MsgDetailPresenter {

}
