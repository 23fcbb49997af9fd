/*
 * hash must agree with isEqual, since RequestKey uses both for map lookups.
 */
package unnamed;

/**
 * Tells when two requests ask for the same thing, so that they can share one execution.
 */
public interface RequestPredicate {
    boolean isEqual(Object first, Object second);

    int hash(Object request);
}
