/*
 * Entry point to the greenDAO schema at version 1, which has one DAO, SearchHistoryBeanDao.
 * OpenHelper creates the tables on a new database. A DaoMaster wraps an open database, registers
 * the DAO configuration and hands out sessions, and SearchHistoryManager builds a new master and
 * session on every call.
 */
package com.zalvator.gtaskillc.history.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /** 创建新的连接 */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Android compares this version with the stored one to decide whether onUpgrade runs.
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // false gives a plain CREATE TABLE, since the database is new at this point.
            createAllTables(db, false);
        }
    }

    /**
     * @param db 原生层
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchHistoryBeanDao.createTable(db, ifNotExists);
    }
    public static void dropAllTables(Database db, boolean ifExists) {
        SearchHistoryBeanDao.dropTable(db, ifExists);
    }
    public DaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(SearchHistoryBeanDao.class);
    }
    public DaoSession newSession() {
        // Each session gets its own identity scope over the shared configuration map.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
}
