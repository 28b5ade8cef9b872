package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker interface for the create screen; it adds nothing to BaseModel.
 */
public interface TicLiveCreatePresenter extends BaseModel {

}
