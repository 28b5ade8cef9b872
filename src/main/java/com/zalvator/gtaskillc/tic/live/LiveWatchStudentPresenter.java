package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker interface for the watching students screen; it adds nothing to BaseModel.
 */
public interface LiveWatchStudentPresenter extends BaseModel {

}
