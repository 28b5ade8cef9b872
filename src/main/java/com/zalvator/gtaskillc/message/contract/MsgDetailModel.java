/*
 * Model contract for message detail, with nothing added to BaseModel.
 */
package com.zalvator.gtaskillc.message.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface MsgDetailModel extends BaseModel {
}
