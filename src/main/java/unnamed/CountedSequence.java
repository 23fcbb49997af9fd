/*
 * Lazily skips a fixed number of leading elements of another lazy sequence. No element is consumed
 * until an iterator's hasNext or next is first called. Chained drops are merged into one wrapper
 * over the underlying sequence by adding the counts, unless the sum overflows int. Each iterator
 * starts from a fresh iterator of the underlying sequence.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence<T> implements LazyIterable<T>, DroppableSequence<T> {
    public final LazyIterable<T> sequence;
    public final int count;

    public CountedSequence(LazyIterable<? extends T> lazyIterable, int i) {
        NullChecks.checkNotNullParameter("sequence", lazyIterable);
        this.sequence = (LazyIterable<T>) lazyIterable;
        this.count = i;
        // The check runs after the fields are assigned, but a negative count still throws before
        // the constructor returns.
        if (i < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + ".").toString());
        }
    }

    @Override
    public final LazyIterable<T> drop(int i) {
        // Merging adds the counts: count 5 followed by drop(3) gives one wrapper with count 8 over
        // the original sequence. If the sum passes Integer.MAX_VALUE it turns negative, and the
        // current wrapper is nested instead.
        int i2 = this.count + i;
        if (i2 < 0) {
            return new CountedSequence<>(this, i);
        }
        return new CountedSequence<>(this.sequence, i2);
    }

    @Override
    public final Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, ReadOnlyMarker {
            public final Iterator<T> iterator;
            public int left;

            public DropIterator(CountedSequence<T> source) {
                this.iterator = source.sequence.iterator();
                this.left = source.count;
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                // Skipping stops early when the source runs out, so dropping more elements than
                // exist gives an empty iteration rather than an error. After the first call, left
                // is 0 and later calls skip nothing.
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
                return this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public final T next() {
                while (this.left > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.left--;
                }
                // Once skipping is done, the underlying iterator's next decides the returned
                // element or the exception thrown when none remain.
                return this.iterator.next();
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
}
