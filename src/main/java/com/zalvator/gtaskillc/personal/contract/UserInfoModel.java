package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 用户信息接口
 */
public interface UserInfoModel extends BaseModel {
}
