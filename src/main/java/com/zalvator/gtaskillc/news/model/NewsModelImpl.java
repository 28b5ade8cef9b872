/*
 * Builds the two news network calls as Observables without subscribing to them; the presenter
 * subscribes.
 */
package com.zalvator.gtaskillc.news.model;

import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.bean.NewsFilterBean;
import com.zalvator.gtaskillc.bean.NewsListBean;
import com.zalvator.gtaskillc.bean.NewsRequestBean;
import com.zalvator.gtaskillc.news.contract.NewsModel;
import com.zalvator.network.UploadApiManager;

import rx.Observable;

import java.util.List;

public class NewsModelImpl implements NewsModel {

    /**
     * Sends the request bean as the news-list query and returns the call wrapped by
     * UploadApiManager's execute.
     */
    public Observable<NewsListBean> requestNews(NewsRequestBean filterBean) {
        return UploadApiManager.getInstance().execute(UploadApiManager.createService(CourseApi.class).getNewsList(filterBean));
    }

    public Observable<List<NewsFilterBean>> requestFilters() {
        // Requests the dictionary list under the fixed key "dtlx"; the entries it returns become
        // the news filter options.
        return UploadApiManager.getInstance().execute(UploadApiManager.createService(CourseApi.class).getDictionaryList("dtlx"));
    }

}
