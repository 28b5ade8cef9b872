package g.a.a.l;

import g.a.a.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in query builder: orders by columns (a(props)), builds (a()), lists all rows (b()) or
 * gives the first row or null (c()).
 */
public class f_2<T> {
    private final g.a.a.a<T, ?> dao;
    private final List<String> order = new ArrayList<>();

    public f_2(g.a.a.a<T, ?> dao) {
        this.dao = dao;
    }

    public f_2<T> a(g_2... properties) {
        for (g_2 p : properties) order.add("\"" + p.columnName + "\" ASC");
        return this;
    }

    public f_2<T> a() {
        return this;
    }

    public List<T> b() {
        return dao.loadAll(order.isEmpty() ? null : String.join(",", order));
    }

    public T c() {
        List<T> list = b();
        return list.isEmpty() ? null : list.get(0);
    }
}
