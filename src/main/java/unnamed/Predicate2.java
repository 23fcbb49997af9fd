/*
 * test returns true for each item the caller keeps.
 */
package unnamed;

/**
 * Condition on an item, used to pick items out of a collection (CommonUtils2.filter).
 */
public interface Predicate2<T> {
    boolean test(T item);
}
