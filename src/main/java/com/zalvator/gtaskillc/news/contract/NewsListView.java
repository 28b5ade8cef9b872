/*
 * Callbacks that the news presenter calls: one success method and one error method each for the
 * filter list and the news list.
 */
package com.zalvator.gtaskillc.news.contract;

import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.gtaskillc.bean.NewsFilterBean;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.network.error.ApiError;

import java.util.List;

public interface NewsListView extends MvpView {
    void showFilterList(List<NewsFilterBean> list);
    void showFilterError(ApiError error);
    void showNewsList(List<NewsListBean.NewsBean> list);
    void showNewsError(ApiError error);
}
