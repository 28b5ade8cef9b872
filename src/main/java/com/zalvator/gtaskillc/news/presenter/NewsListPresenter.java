/*
 * Loads news and filter options for a NewsListView. Each method subscribes to a model Observable
 * through the shared scheduler transformer. It then passes the result or the ApiError to the
 * matching view callback, after the base ApiCallback handling has run. Each Subscription is kept
 * in the inherited subscriptions collection.
 */
package com.zalvator.gtaskillc.news.presenter;

import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.bean.NewsFilterBean;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.gtaskillc.bean.NewsRequestBean;
import com.zalvator.gtaskillc.news.contract.NewsListView;
import com.zalvator.gtaskillc.news.contract.NewsPresenter;
import com.zalvator.gtaskillc.news.model.NewsModelImpl;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.network.error.ApiError;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsListView, NewsModelImpl> implements NewsPresenter {

    public void loadNews(NewsRequestBean filterBean) {
        Subscription subscription = getModel().requestNews(filterBean)
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean newsListBean) {
                        super.onSuccess(newsListBean);

                        // A fresh list is always handed to the view, so a null response or null
                        // records gives an empty list instead of null; records of three items give
                        // a three-item copy.
                        List<NewsListBean.NewsBean> newsList = new ArrayList<>();
                        if (newsListBean != null && newsListBean.getRecords() != null) {
                            newsList.addAll(newsListBean.getRecords());
                        }
                        getProxyView().showNewsList(newsList);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().showNewsError(error);
                    }
                });
        // Adding the subscription to the inherited collection keeps a handle on the pending call
        // alongside the presenter's others.
        subscriptions.add(subscription);
    }

    public void loadFilters() {
        Subscription subscription = getModel().requestFilters()
                .compose(SchedulerTransformers.transformerFor(getProxyView(), true))
                .subscribe(new ApiCallback<List<NewsFilterBean>>() {
                    @Override
                    public void onSuccess(List<NewsFilterBean> dictBeans) {
                        super.onSuccess(dictBeans);
                        // Unlike loadNews, the list is passed on unchanged, so a null body reaches
                        // showFilterList as null.
                        getProxyView().showFilterList(dictBeans);
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        getProxyView().showFilterError(error);
                    }
                });
        subscriptions.add(subscription);
    }
}
