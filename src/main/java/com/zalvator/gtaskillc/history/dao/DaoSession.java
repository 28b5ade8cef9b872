package com.zalvator.gtaskillc.history.dao;

import com.zalvator.gtaskillc.search.bean.SearchHistory;

import g.a.a.j.d_2;

import java.util.Map;

public class DaoSession extends g.a.a.c_2 {

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final g.a.a.k.a daoConfig;

    public DaoSession( g.a.a.i.a db, d_2 type, Map<Class<? extends g.a.a.a<?,?>>, g.a.a.k.a> daoConfigMap) {
        super(db);

        // The shared config is cloned so setting the identity-scope type for this session does not
        // change other sessions.
        daoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        daoConfig.a(type);

        searchHistoryBeanDao = new SearchHistoryBeanDao(daoConfig, this);

        a(SearchHistory.class, searchHistoryBeanDao);
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
