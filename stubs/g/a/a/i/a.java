package g.a.a.i;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in DAO base: a database that runs DDL (a) and hands out the SQLite database (b).
 */
public interface a {
    void a(String sql);

    SQLiteDatabase b();
}
