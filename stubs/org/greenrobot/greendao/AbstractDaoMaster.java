package org.greenrobot.greendao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for greenDAO's DAO master base: holds the database and one table config per
 * registered DAO class.
 */
public abstract class AbstractDaoMaster {
    protected final Database db;
    protected final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();

    public AbstractDaoMaster(Database db, int schemaVersion) {
        this.db = db;
    }

    protected void registerDaoClass(Class<? extends AbstractDao<?, ?>> daoClass) {
        daoConfigMap.put(daoClass, new DaoConfig(db, daoClass));
    }
}
