/*
 * Marker model type for the TOC learn list; it declares nothing beyond BaseModel.
 */
package com.zalvator.gtaskillc.mycourses.contract;

import com.zalvator.baselibrary.mvp.BaseModel;

public interface TOCLearnModel extends BaseModel {

}
