/*
 * Exposes the wrapped sequence as an Iterable by delegating each iterator() call to it.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object>, MappedMarker {
    public final Mr0 sequence;

    public ObjectIterable(final Mr0 sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
