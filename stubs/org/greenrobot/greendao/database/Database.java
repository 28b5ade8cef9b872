package org.greenrobot.greendao.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for greenDAO's Database: runs DDL and hands out the SQLite database.
 */
public interface Database {
    void execSQL(String sql);

    SQLiteDatabase getRawDatabase();
}
