package g.a.a.i;

/**
 * Stand-in DAO base: a statement whose values a DAO binds (clear, long, string).
 */
public interface c_2 {
    void a();

    void a(int index, long value);

    void a(int index, String value);
}
