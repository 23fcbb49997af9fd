package unnamed;

import java.util.Iterator;

/**
 * Empty instance: iterates over nothing and returns itself for every index.
 */
public final class EmptyDeferred implements Deferred, DeferredSlice {

    /**
     * Shared instance; atIndex returns it for any index, including negative ones.
     */
    public static final EmptyDeferred EMPTY = new EmptyDeferred();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public Deferred atIndex(int index) {
        return EMPTY;
    }
}
