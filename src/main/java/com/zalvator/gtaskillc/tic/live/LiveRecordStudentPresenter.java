package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker interface for the record students screen; it adds nothing to BaseModel.
 */
public interface LiveRecordStudentPresenter extends BaseModel {

}
