package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 发送短信
 */
public interface SmsModel extends BaseModel {
}
