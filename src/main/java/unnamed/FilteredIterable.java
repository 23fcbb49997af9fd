/*
 * Wraps a lazy source and iterates over its leading elements for as long as each passes the
 * predicate, which the constructor sets to AlwaysTrue.INSTANCE. Iteration is read-only and pulls
 * from the source one element at a time.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredIterable<T> implements LazyIterable<T> {
    public final LazyIterable<T> source;
    public final Continuation2<T, Boolean> predicate;

    public FilteredIterable(LazyIterable source) {
        AlwaysTrue predicate = AlwaysTrue.INSTANCE;
        this.source = source;
        this.predicate = (Continuation2) predicate;
    }


    @Override
    public Iterator<T> iterator() {
        return this.new FilteredIterator();
    }

    private final class FilteredIterator implements Iterator<T>, MappedMarker {
        /**
         * -1 means the next element is not fetched yet, 1 means nextItem holds it, and 0 means
         * iteration has ended.
         */
        public int state;
        public T nextItem;
        public final Iterator<T> iterator = FilteredIterable.this.source.iterator();

        /**
         * 查找下一个有效元素；遇到第一个不满足条件的元素即结束
         */
        public void advance() {
            if (this.iterator.hasNext()) {
                T item = this.iterator.next();
                if (predicate.convert2(item)) {
                    this.state = 1;
                    this.nextItem = item;
                    return;
                }
            }
            // Reached both when the source is empty and when an element fails the predicate, in
            // which case that element is dropped.
            this.state = 0;
        }


        @Override
        public boolean hasNext() {
            if (this.state == -1) {
                this.advance();
            }
            return this.state == 1;
        }

        @Override
        public T next() {
            if (this.state == -1) {
                this.advance();
            }
            if (this.state == 0) {
                throw new NoSuchElementException();
            }
            T item = this.nextItem;
            // Clearing the slot and resetting to -1 makes the following hasNext or next fetch a
            // fresh element.
            this.nextItem = null;
            this.state = -1;
            return item;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        public FilteredIterator() {
            this.state = -1;
        }
    }
}
