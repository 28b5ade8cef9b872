/*
 * Model contract for message totals, with nothing added to BaseModel.
 */
package com.zalvator.gtaskillc.message.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface TotalMsgModel extends BaseModel {}
