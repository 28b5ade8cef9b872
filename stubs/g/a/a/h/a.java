package g.a.a.h;

/**
 * Stand-in DAO base: marks a converter between an entity property P and its column value D.
 * No members: the implementor's two conversions are both named a and would clash after erasure.
 */
public interface a<P, D> {
}
