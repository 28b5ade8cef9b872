package com.zalvator.gtaskillc.history;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps the rows: each DAO's table is renamed aside, all tables are dropped
 * and created again through the listener, and the columns that both versions have are copied back.
 */
public class MigrationHelper {

    public interface ReCreateAllTableListener {
        void createAllTables(g.a.a.i.a db, boolean ifNotExists);

        void dropAllTables(g.a.a.i.a db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(g.a.a.i.a db, ReCreateAllTableListener listener, Class<? extends g.a.a.a<?, ?>>... daoClasses) {
        List<String> kept = new ArrayList<>();
        for (Class<? extends g.a.a.a<?, ?>> daoClass : daoClasses) {
            String table = g.a.a.k.a.tableName(daoClass);
            if (!columns(db, table).isEmpty()) {
                db.a("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
                kept.add(table);
            }
        }
        listener.dropAllTables(db, true);
        listener.createAllTables(db, false);
        for (String table : kept) {
            List<String> common = columns(db, table);
            common.retainAll(columns(db, table + "_TEMP"));
            String cols = "\"" + String.join("\",\"", common) + "\"";
            db.a("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + table + "_TEMP\"");
            db.a("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(g.a.a.i.a db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor info = db.b().rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (info.moveToNext()) names.add(info.getString(1));
        }
        return names;
    }
}
