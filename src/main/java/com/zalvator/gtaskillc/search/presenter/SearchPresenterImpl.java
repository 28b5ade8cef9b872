package com.zalvator.gtaskillc.search.presenter;

import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.history.SearchHistoryManager;
import com.zalvator.gtaskillc.search.contract.SearchView;
import com.zalvator.network.error.ApiError;

/**
 * Search history on the device (SearchHistoryManager); no model is fetched.
 */
public class SearchPresenterImpl extends BasePresenter<SearchView, BaseModel> {

    public void loadHistory() {
        getView().showKeywords(SearchHistoryManager.getInstance().getSearchHistory());
    }

    public void saveKeyword(String keyword) {
        SearchHistoryManager.getInstance().addSearchHistory(keyword);
    }

    /** Removes the keyword; the view drops the row at position, or hears that nothing was removed. */
    public void deleteHistoryItem(int position, String keyword) {
        if (SearchHistoryManager.getInstance().removeSearchHistory(keyword) == 0) {
            getView().onPageLoaded(position);
        } else {
            getView().showError(new ApiError(-1, null));
        }
    }

    public void clearHistory() {
        SearchHistoryManager.getInstance().clearSearchHistory();
        getView().onCountLoaded();
    }
}
