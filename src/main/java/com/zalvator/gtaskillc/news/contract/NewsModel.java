/*
 * Marker contract for the news model; it adds nothing to BaseModel.
 */
package com.zalvator.gtaskillc.news.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface NewsModel extends BaseModel {
}
