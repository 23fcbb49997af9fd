/*
 * Single-method predicate contract over an untyped object.
 */
package unnamed;

public interface Filter {
    boolean test(Object obj);
}
