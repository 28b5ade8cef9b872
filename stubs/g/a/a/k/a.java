package g.a.a.k;

import g.a.a.j.d_2;

/**
 * Stand-in DAO base: where one DAO's table lives. The table is named after the DAO class,
 * e.g. SearchHistoryBeanDao -> SEARCH_HISTORY_BEAN.
 */
public class a implements Cloneable {
    public final g.a.a.i.a db;
    public final String tablename;
    private d_2 scope;

    public a(g.a.a.i.a db, Class<?> daoClass) {
        this.db = db;
        this.tablename = tableName(daoClass);
    }

    public static String tableName(Class<?> daoClass) {
        String name = daoClass.getSimpleName().replaceAll("Dao$", "");
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT);
    }

    @Override
    public a clone() {
        try {
            return (a) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void a(d_2 scope) {
        this.scope = scope;
    }
}
