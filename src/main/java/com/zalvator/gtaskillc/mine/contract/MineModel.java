/*
 * Marker interface for the mine page's model, adding nothing to BaseModel.
 */
package com.zalvator.gtaskillc.mine.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface MineModel extends BaseModel {
}
