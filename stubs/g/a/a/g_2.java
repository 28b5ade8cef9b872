package g.a.a;

/**
 * Stand-in DAO base: one column of an entity table (ordering a query by it).
 */
public class g_2 {
    public final String columnName;

    public g_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.columnName = columnName;
    }
}
