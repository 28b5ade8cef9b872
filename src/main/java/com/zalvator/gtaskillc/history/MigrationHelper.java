package com.zalvator.gtaskillc.history;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps the rows: each DAO's table is renamed aside, all tables are dropped
 * and created again through the listener, and the columns that both versions have are copied back.
 */
public class MigrationHelper {

    public interface ReCreateAllTableListener {
        void createAllTables(Database db, boolean ifNotExists);

        void dropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = DaoConfig.tableName(daoClass);
            if (!columns(db, table).isEmpty()) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
                kept.add(table);
            }
        }
        listener.dropAllTables(db, true);
        listener.createAllTables(db, false);
        for (String table : kept) {
            List<String> common = columns(db, table);
            common.retainAll(columns(db, table + "_TEMP"));
            String cols = "\"" + String.join("\",\"", common) + "\"";
            db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor info = db.getRawDatabase().rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (info.moveToNext()) names.add(info.getString(1));
        }
        return names;
    }
}
