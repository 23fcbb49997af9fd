/*
 * Wraps a request so hash maps compare it through its predicate.
 */
package unnamed;

/**
 * Map key of a running request: two keys are equal when their predicate finds the requests equal.
 */
public final class RequestKey<T> {
    public final T request;
    public final RequestPredicate predicate;

    public RequestKey(T request, RequestPredicate predicate) {
        this.request = request;
        this.predicate = predicate;
    }

    @Override
    public boolean equals(Object other) {
        // Only this key's predicate is consulted, so keys in one map must share a predicate for
        // equality to stay symmetric.
        return other instanceof RequestKey && predicate.isEqual(request, ((RequestKey) other).request);
    }

    @Override
    public int hashCode() {
        return predicate.hash(request);
    }
}
