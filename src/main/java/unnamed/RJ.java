/*
 * A ResultSource of R that adds six more type parameters and no members.
 */
package unnamed;

public interface RJ<P1, P2, P3, P4, P5, P6, R> extends ResultSource<R> {
}
