/*
 * The map starts empty, so until a class is registered every request class falls back to the one
 * default predicate.
 */
package unnamed;

import java.util.HashMap;

/**
 * The predicates that tell equal requests apart, by request class, with a default for the other
 * classes.
 */
public final class CachedStorage {
    public final HashMap<Class, RequestPredicate> predicates = new HashMap<>();
    public final DefaultRequestPredicate defaultPredicate = new DefaultRequestPredicate();
}
