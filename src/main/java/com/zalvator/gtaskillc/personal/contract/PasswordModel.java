package com.zalvator.gtaskillc.personal.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

/**
 * 修改密码
 */
public interface PasswordModel extends BaseModel {
}
