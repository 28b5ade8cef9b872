package g.a.a.i;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in DAO base: the database over an Android SQLiteDatabase.
 */
public class d_2 implements a {
    private final SQLiteDatabase db;

    public d_2(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void a(String sql) {
        db.execSQL(sql);
    }

    @Override
    public SQLiteDatabase b() {
        return db;
    }
}
