package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker interface for the record count screen; it adds nothing to BaseModel.
 */
public interface LiveRecordCountPresenter extends BaseModel {

}
