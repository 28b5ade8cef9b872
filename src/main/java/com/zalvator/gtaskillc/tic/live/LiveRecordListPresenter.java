package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker interface for the record list screen; it adds nothing to BaseModel.
 */
public interface LiveRecordListPresenter extends BaseModel {

}
