package g.a.a;

/**
 * Stand-in DAO base (greenDAO's shape, short names): the error a DAO write throws.
 */
public class d_2 extends RuntimeException {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
