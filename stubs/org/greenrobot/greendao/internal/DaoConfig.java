package org.greenrobot.greendao.internal;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Stand-in for greenDAO's DaoConfig: where one DAO's table lives. The table is named after the DAO class,
 * e.g. SearchHistoryBeanDao -> SEARCH_HISTORY_BEAN.
 */
public class DaoConfig implements Cloneable {
    public final Database db;
    public final String tablename;
    private IdentityScopeType scope;

    public DaoConfig(Database db, Class<?> daoClass) {
        this.db = db;
        this.tablename = tableName(daoClass);
    }

    public static String tableName(Class<?> daoClass) {
        String name = daoClass.getSimpleName().replaceAll("Dao$", "");
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT);
    }

    @Override
    public DaoConfig clone() {
        try {
            return (DaoConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void initIdentityScope(IdentityScopeType scope) {
        this.scope = scope;
    }
}
