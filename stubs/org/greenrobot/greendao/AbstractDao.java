package org.greenrobot.greendao;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for greenDAO's DAO base over Android SQLite: the subclass reads and
 * binds one entity; this class writes, deletes and lists rows of the DAO's table. Columns and the
 * primary key are read from the table itself; every value goes in as a bound parameter.
 */
public abstract class AbstractDao<T, K> {
    protected final DaoConfig config;
    private String[] columns;
    private String pk;

    public AbstractDao(DaoConfig config, AbstractDaoSession session) {
        this.config = config;
    }

    /** Reads an entity from the cursor's row, starting at column offset. */
    public abstract T readEntity(Cursor cursor, int offset);

    /** Reads the key from the cursor's row. */
    public abstract K readKey(Cursor cursor, int offset);

    protected abstract void bindValues(DatabaseStatement stmt, T entity);

    /** Binds all columns of the entity, in table order, from index 1. */
    protected abstract void bindValues(SQLiteStatement stmt, T entity);

    /** Takes the row id the database gave an inserted entity. */
    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    /** The entity's key, null when it has none yet. */
    public abstract K getKey(T entity);

    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<>(this);
    }

    /** Inserts the entity, replacing the row with the same key. */
    public long insertOrReplace(T entity) {
        String[] cols = columns();
        String marks = new String(new char[cols.length]).replace("\0", "?,");
        try (SQLiteStatement stmt = db().compileStatement("INSERT OR REPLACE INTO \"" + config.tablename
                + "\" (\"" + String.join("\",\"", cols) + "\") VALUES (" + marks.substring(0, marks.length() - 1) + ")")) {
            bindValues(stmt, entity);
            long rowId = stmt.executeInsert();
            updateKeyAfterInsert(entity, rowId);
            return rowId;
        } catch (SQLException e) {
            throw new DaoException("insert into " + config.tablename + " failed", e);
        }
    }

    /** Saves the entity: updates its row when it has a key, else inserts it. */
    public void save(T entity) {
        K key = getKey(entity);
        if (key == null) {
            insertOrReplace(entity);
            return;
        }
        String[] cols = columns();
        try (SQLiteStatement stmt = db().compileStatement("UPDATE \"" + config.tablename + "\" SET \""
                + String.join("\"=?,\"", cols) + "\"=? WHERE \"" + pk + "\"=?")) {
            bindValues(stmt, entity);
            DatabaseUtils.bindObjectToProgram(stmt, cols.length + 1, key);
            stmt.executeUpdateDelete();
        }
    }

    /** Deletes the entity's row. */
    public void delete(T entity) {
        K key = getKey(entity);
        if (key == null) throw new DaoException("entity has no key", null);
        columns();
        db().delete("\"" + config.tablename + "\"", "\"" + pk + "\"=?", new String[]{String.valueOf(key)});
    }

    /** All rows as entities, in the given ORDER BY (or table order when null). */
    public List<T> loadAll(String orderBy) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query("\"" + config.tablename + "\"", null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) list.add(readEntity(cursor, 0));
        }
        return list;
    }

    private SQLiteDatabase db() {
        return config.db.getRawDatabase();
    }

    private String[] columns() {
        if (columns == null) {
            List<String> names = new ArrayList<>();
            try (Cursor info = db().rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null)) {
                while (info.moveToNext()) {
                    names.add(info.getString(1));
                    if (info.getInt(5) > 0) pk = info.getString(1);
                }
            }
            columns = names.toArray(new String[0]);
        }
        return columns;
    }
}
