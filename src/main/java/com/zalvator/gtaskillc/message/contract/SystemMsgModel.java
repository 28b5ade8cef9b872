/*
 * Model contract for system messages, with nothing added to BaseModel.
 */
package com.zalvator.gtaskillc.message.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface SystemMsgModel extends BaseModel {
}
