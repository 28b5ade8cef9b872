/*
 * Empty presenter contract for message totals, implemented by TotalMsgPresenterImpl.
 */
package com.zalvator.gtaskillc.message.contract;

public interface TotalMsgPresenter {}
