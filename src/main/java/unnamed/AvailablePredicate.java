/*
 * Tests an element, cast to Action2, by its isAvailable result.
 */
package unnamed;

import java.util.function.Predicate;

public final class AvailablePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((Action2) obj).isAvailable();
    }
}
