package com.zalvator.gtaskillc.tic.live;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * Marker interface for the teacher record screen; it adds nothing to BaseModel.
 */
public interface LiveRecordTeacherPresenter extends BaseModel {
}
