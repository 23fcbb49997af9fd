/*
 * Exposes an object array as an Iterable, and each iterator() call asks ArrayIterators for a fresh
 * iterator over the same array.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements Iterable<Object>, MappedMarker {
    public final Object[] elements;

    public ArrayIterable(Object[] elements) {
        // Keeps the caller's array reference, so later writes to it show through.
        this.elements = elements;
    }

    @Override
    public final Iterator<Object> iterator() {
        return ArrayIterators.of(this.elements);
    }
}
