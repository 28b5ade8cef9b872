package g.a.a.i;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in DAO base: a SQLiteOpenHelper that hands creation (a(db)) and upgrade (a(db, old, new))
 * to its subclass as a wrapped database.
 */
public abstract class b extends SQLiteOpenHelper {
    public b(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public abstract void a(a db);

    public abstract void a(a db, int oldVersion, int newVersion);

    @Override
    public void onCreate(SQLiteDatabase db) {
        a(new d_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        a(new d_2(db), oldVersion, newVersion);
    }
}
