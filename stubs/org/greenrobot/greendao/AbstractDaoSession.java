package org.greenrobot.greendao;

import org.greenrobot.greendao.database.Database;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for greenDAO's DAO session base: the DAOs of one session, by entity class.
 */
public class AbstractDaoSession {
    private final Map<Class<?>, AbstractDao<?, ?>> daos = new HashMap<>();

    public AbstractDaoSession(Database db) {
    }

    protected <T> void registerDao(Class<T> entityClass, AbstractDao<T, ?> dao) {
        daos.put(entityClass, dao);
    }
}
