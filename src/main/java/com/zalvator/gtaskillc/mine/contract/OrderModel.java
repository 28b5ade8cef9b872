/*
 * Marker interface for the order page's model, adding nothing to BaseModel.
 */
package com.zalvator.gtaskillc.mine.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface OrderModel extends BaseModel {
}
