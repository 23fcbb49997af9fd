/*
 * Read-only indexed collection holding one value at a fixed index. get returns the value only for
 * that index and null for any other, add always throws, and iteration yields the value exactly
 * once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingletonIterable<T> extends IndexedCollection<T> {
    public final int index;
    public final T value;

    public SingletonIterable(int index, IndexedValue indexedValue) {
        // Stored with an unchecked cast to T.
        this.value = (T) indexedValue;
        this.index = index;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final T get(int i) {
        if (i == this.index) {
            return this.value;
        }
        return null;
    }

    @Override
    public final void add(int i, IndexedValue indexedValue) {
        throw new IllegalStateException();
    }

    @Override
    public final Iterator<T> iterator() {
        final class SingleIterator implements Iterator<T>, ReadOnlyMarker {
            /**
             * Stays true until next has returned the value once; a second call to next throws
             * NoSuchElementException.
             */
            public boolean pending = true;

            @Override
            public final boolean hasNext() {
                return this.pending;
            }

            @Override
            public final T next() {
                if (!this.pending) {
                    throw new NoSuchElementException();
                }
                this.pending = false;
                return SingletonIterable.this.value;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new SingleIterator();
    }
}
