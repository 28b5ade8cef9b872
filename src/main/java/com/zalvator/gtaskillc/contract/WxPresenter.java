/*
 * Declares nothing beyond BaseModel; it serves only as a distinct type.
 */
package com.zalvator.gtaskillc.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface WxPresenter extends BaseModel {
}
