package org.greenrobot.greendao;

/**
 * Stand-in for greenDAO's Property: one column of an entity table (ordering a query by it).
 */
public class Property {
    public final String columnName;

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.columnName = columnName;
    }
}
