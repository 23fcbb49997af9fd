/*
 * Null-tolerant equality: two null requests are equal, and a null request hashes to 0.
 */
package unnamed;

import java.util.Objects;

/**
 * Requests are the same when they are equal by their own equals.
 */
public final class DefaultRequestPredicate implements RequestPredicate {
    @Override
    public boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    @Override
    public int hash(Object request) {
        return Objects.hashCode(request);
    }
}
