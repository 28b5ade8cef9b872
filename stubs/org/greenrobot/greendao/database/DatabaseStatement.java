package org.greenrobot.greendao.database;

/**
 * Stand-in for greenDAO's DatabaseStatement: a statement whose values a DAO binds.
 */
public interface DatabaseStatement {
    void clearBindings();

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
