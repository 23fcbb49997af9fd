package unnamed;

import java.util.Iterator;

/**
 * Simple {@link Deferred} implementation that wraps given {@link Iterable} of {@code <T>} instances.
 */
public final class IterableWrapper<T> implements Deferred<T> {
    public final Iterable<T> iterable;

    public IterableWrapper(Iterable<T> iterable) {
        this.iterable = iterable;
    }

    @Override
    public final Iterator<T> iterator() {
        return iterable.iterator();
    }
}
