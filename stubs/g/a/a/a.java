package g.a.a;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in DAO base (greenDAO's shape, short names) over Android SQLite: the subclass reads and
 * binds one entity; this class writes, deletes and lists rows of the DAO's table. Columns and the
 * primary key are read from the table itself; every value goes in as a bound parameter.
 */
public abstract class a<T, K> {
    protected final g.a.a.k.a config;
    private String[] columns;
    private String pk;

    public a(g.a.a.k.a config, c_2 session) {
        this.config = config;
    }

    /** Reads an entity from the cursor's row, starting at column offset. */
    public abstract T a(Cursor cursor, int offset);

    /** Reads the key from the cursor's row. */
    public abstract K b(Cursor cursor, int offset);

    protected abstract void a(g.a.a.i.c_2 stmt, T entity);

    /** Binds all columns of the entity, in table order, from index 1. */
    protected abstract void a(SQLiteStatement stmt, T entity);

    /** Takes the row id the database gave an inserted entity. */
    protected abstract K a(T entity, long rowId);

    /** The entity's key, null when it has none yet. */
    public abstract K d(T entity);

    public g.a.a.l.f_2<T> f() {
        return new g.a.a.l.f_2<>(this);
    }

    /** Inserts the entity, replacing the row with the same key. */
    public long g(T entity) {
        String[] cols = columns();
        String marks = new String(new char[cols.length]).replace("\0", "?,");
        try (SQLiteStatement stmt = db().compileStatement("INSERT OR REPLACE INTO \"" + config.tablename
                + "\" (\"" + String.join("\",\"", cols) + "\") VALUES (" + marks.substring(0, marks.length() - 1) + ")")) {
            a(stmt, entity);
            long rowId = stmt.executeInsert();
            a(entity, rowId);
            return rowId;
        } catch (SQLException e) {
            throw new d_2("insert into " + config.tablename + " failed", e);
        }
    }

    /** Saves the entity: updates its row when it has a key, else inserts it. */
    public void f(T entity) {
        K key = d(entity);
        if (key == null) {
            g(entity);
            return;
        }
        String[] cols = columns();
        try (SQLiteStatement stmt = db().compileStatement("UPDATE \"" + config.tablename + "\" SET \""
                + String.join("\"=?,\"", cols) + "\"=? WHERE \"" + pk + "\"=?")) {
            a(stmt, entity);
            DatabaseUtils.bindObjectToProgram(stmt, cols.length + 1, key);
            stmt.executeUpdateDelete();
        }
    }

    /** Deletes the entity's row. */
    public void b(T entity) {
        K key = d(entity);
        if (key == null) throw new d_2("entity has no key", null);
        columns();
        db().delete("\"" + config.tablename + "\"", "\"" + pk + "\"=?", new String[]{String.valueOf(key)});
    }

    /** All rows as entities, in the given ORDER BY (or table order when null). */
    public List<T> loadAll(String orderBy) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db().query("\"" + config.tablename + "\"", null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) list.add(a(cursor, 0));
        }
        return list;
    }

    private SQLiteDatabase db() {
        return config.db.b();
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
