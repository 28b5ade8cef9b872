/*
 * Opens the search history database and, when the schema version rises, migrates its tables
 * through MigrationHelper so the stored rows are carried over.
 */
package com.zalvator.gtaskillc.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalvator.gtaskillc.history.dao.DaoMaster;
import com.zalvator.gtaskillc.history.dao.SearchHistoryBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * 升级时通过 MigrationHelper 迁移数据表
 */

public class SearchHistoryOpenHelper extends DaoMaster.OpenHelper {
    /**
     * The schema version is fixed by DaoMaster.OpenHelper.
     */
    public SearchHistoryOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The callbacks create and drop every table through DaoMaster, and the DAO class names the
        // table whose data is carried across.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void createAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void dropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        },SearchHistoryBeanDao.class);
    }
}
