/*
 * Session that holds the DAO for SearchHistory entities, built from the master's configuration
 * map.
 */
package com.zalvator.gtaskillc.history.dao;

import com.zalvator.gtaskillc.search.bean.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final DaoConfig daoConfig;

    public DaoSession( Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?,?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set up next belongs to this session only
        // and is not shared with other sessions made from the same map.
        daoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        daoConfig.initIdentityScope(type);

        searchHistoryBeanDao = new SearchHistoryBeanDao(daoConfig, this);

        // Registering lets the session's generic entity methods send SearchHistory objects to this
        // DAO.
        registerDao(SearchHistory.class, searchHistoryBeanDao);
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
