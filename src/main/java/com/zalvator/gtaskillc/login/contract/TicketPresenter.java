package com.zalvator.gtaskillc.login.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker type with no members; it only ties the ticket presenter to BaseModel.
 */
public interface TicketPresenter extends BaseModel {
}
