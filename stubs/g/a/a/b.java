package g.a.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in DAO master base: holds the database (a_4) and one table config per registered DAO
 * class (b).
 */
public abstract class b {
    protected final g.a.a.i.a a_4;
    protected final Map<Class<? extends g.a.a.a<?, ?>>, g.a.a.k.a> b = new HashMap<>();

    public b(g.a.a.i.a db, int schemaVersion) {
        a_4 = db;
    }

    protected void a(Class<? extends g.a.a.a<?, ?>> daoClass) {
        b.put(daoClass, new g.a.a.k.a(a_4, daoClass));
    }
}
