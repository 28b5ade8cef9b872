package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker interface for the live list screen; it adds nothing to BaseModel.
 */
public interface LiveListPresenter extends BaseModel {
}
