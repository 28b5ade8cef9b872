package com.zalvator.gtaskillc.history.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import g.a.a.i.d_2;

public class DaoMaster extends g.a.a.b {
    /** 创建新的连接 */
    public static abstract class OpenHelper extends g.a.a.i.b {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Schema version 1; raising it makes the upgrade path in SearchHistoryOpenHelper run.
            super(context, name, factory, 1);
        }

        @Override
        public void a(g.a.a.i.a db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // false means plain CREATE TABLE, which is correct only on first creation of the
            // database.
            createAllTables(db, false);
        }
    }

    /**
     * @param db 原生层
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new d_2(db));
    }
    public static void createAllTables(g.a.a.i.a db, boolean ifNotExists) {
        SearchHistoryBeanDao.createTable(db, ifNotExists);
    }
    public static void dropAllTables(g.a.a.i.a db, boolean ifExists) {
        SearchHistoryBeanDao.dropTable(db, ifExists);
    }
    public DaoMaster(g.a.a.i.a db) {
        // The version passed here must match the one given to OpenHelper.
        super(db, 1);
        // Registers the DAO so newSession can build its config from the map.
        a(SearchHistoryBeanDao.class);
    }
    public DaoSession newSession() {
        return new DaoSession(a_4, g.a.a.j.d_2.Session, b);
    }
}
