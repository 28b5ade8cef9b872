package g.a.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in DAO session base: the DAOs of one session, by entity class.
 */
public class c_2 {
    private final Map<Class<?>, g.a.a.a<?, ?>> daos = new HashMap<>();

    public c_2(g.a.a.i.a db) {
    }

    protected <T> void a(Class<T> entityClass, g.a.a.a<T, ?> dao) {
        daos.put(entityClass, dao);
    }
}
