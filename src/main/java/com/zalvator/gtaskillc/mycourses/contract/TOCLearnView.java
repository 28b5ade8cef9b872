/*
 * TOC learn view contract: each result arrives with the page number it belongs to, and each
 * failure arrives as an ApiError.
 */
package com.zalvator.gtaskillc.mycourses.contract;

import com.zalvator.gtaskillc.bean.TOCLearnBean;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

public interface TOCLearnView extends MvpView {
    void showTOCLearn(int pageNum,TOCLearnBean data);

    void showTOCLearnError(ApiError error);
}
