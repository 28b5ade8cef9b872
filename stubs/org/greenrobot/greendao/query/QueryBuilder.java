package org.greenrobot.greendao.query;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for greenDAO's query builder: orders by columns, builds, lists all rows or gives the
 * first row or null.
 */
public class QueryBuilder<T> {
    private final AbstractDao<T, ?> dao;
    private final List<String> order = new ArrayList<>();

    public QueryBuilder(AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    public QueryBuilder<T> orderAsc(Property... properties) {
        for (Property p : properties) order.add("\"" + p.columnName + "\" ASC");
        return this;
    }

    public QueryBuilder<T> build() {
        return this;
    }

    public List<T> list() {
        return dao.loadAll(order.isEmpty() ? null : String.join(",", order));
    }

    public T unique() {
        List<T> list = list();
        return list.isEmpty() ? null : list.get(0);
    }
}
