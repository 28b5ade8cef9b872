package com.zalvator.gtaskillc.search.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.network.error.ApiError;

import java.util.List;

/**
 * The search screen: the stored keywords, a removed row (onPageLoaded), the emptied history
 * (onCountLoaded) and the errors.
 */
public interface SearchView extends MvpView {
    void showKeywords(List<String> keywords);

    void showError(ApiError e);

    void showKeywordsError(ApiError e);

    void onCountLoaded();

    void onPageLoaded(int pos);
}
