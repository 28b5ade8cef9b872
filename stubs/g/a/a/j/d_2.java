package g.a.a.j;

/**
 * Stand-in DAO base: the identity scope kind of a session (recorded only; entities are not cached).
 */
public enum d_2 {
    Session
}
