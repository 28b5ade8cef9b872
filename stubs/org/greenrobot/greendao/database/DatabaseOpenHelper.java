package org.greenrobot.greendao.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for greenDAO's DatabaseOpenHelper: a SQLiteOpenHelper that hands creation and upgrade
 * to its subclass as a wrapped database.
 */
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public abstract void onCreate(Database db);

    public abstract void onUpgrade(Database db, int oldVersion, int newVersion);

    @Override
    public void onCreate(SQLiteDatabase db) {
        onCreate(new StandardDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(new StandardDatabase(db), oldVersion, newVersion);
    }
}
