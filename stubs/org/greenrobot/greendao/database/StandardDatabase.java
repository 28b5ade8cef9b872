package org.greenrobot.greendao.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for greenDAO's StandardDatabase: the database over an Android SQLiteDatabase.
 */
public class StandardDatabase implements Database {
    private final SQLiteDatabase db;

    public StandardDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Override
    public SQLiteDatabase getRawDatabase() {
        return db;
    }
}
