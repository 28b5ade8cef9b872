/*
 * Model contract for platform messages, with nothing added to BaseModel.
 */
package com.zalvator.gtaskillc.message.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface PlatformMsgModel extends BaseModel {
}
