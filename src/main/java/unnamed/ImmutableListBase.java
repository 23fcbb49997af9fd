/*
 * Read-only random-access list base whose List methods rest only on size and get. Mutators throw
 * UnsupportedOperationException, and search and equality walk the indices. Every iterator comes
 * from listIterator(int), which gives empty lists one shared iterator. Depending on the requested
 * length, subList returns this, the shared empty list or a SubListView.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableListBase<E> extends ImmutableCollectionBase<E> implements List<E>, RandomAccess {

    public static final IndexedListIterator emptyIterator =
            new IndexedListIterator(ArrayBackedList.EMPTY, 0);

    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    /**
     * Goes through indexOf, so null is never reported as contained.
     */
    public final boolean contains(@CheckForNull Object object) {
        int index = indexOf(object);
        return index >= 0;
    }

    /**
     * Writes size elements from offset onward and returns the next free slot; for example, size 3
     * at offset 2 fills slots 2 to 4 and returns 5. The array must have room.
     */
    @Override
    public int copyInto(Object[] array, int offset) {
        int size = this.size();

        for(int i = 0; i < size; ++i) {
            array[offset + i] = this.get(i);
        }

        return offset + size;
    }

    /**
     * Equal to any List of the same size whose elements are pairwise equal in order, whatever its
     * class. RandomAccess lists are compared by index and others by two iterators. The loop
     * returns false as soon as the other side runs out first or a pair differs.
     */
    public final boolean equals(@CheckForNull Object object) {
        if (object != this) {
            label35: {
                if (object instanceof List) {
                    List other = (List)object;
                    int sizeOfThis = this.size();
                    int sizeOfOther = other.size();
                    if (sizeOfThis == sizeOfOther) {
                        if (other instanceof RandomAccess) {
                            for(int i = 0; i < sizeOfThis; ++i) {
                                if (!ViewFinder.equalsNullable(this.get(i), other.get(i))) {
                                    break label35;
                                }
                            }

                            return true;
                        }

                        Iterator thisIterator = this.iterator();
                        Iterator otherIterator = other.iterator();

                        while(true) {
                            if (!thisIterator.hasNext()) {
                                return !otherIterator.hasNext();
                            }

                            if (!otherIterator.hasNext() || !ViewFinder.equalsNullable(thisIterator.next(), otherIterator.next())) {
                                break;
                            }
                        }
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the List.hashCode formula: start at 1 and for each element set hash = 31*hash + element
     * hash. For elements hashing to 2 and 3 this gives 33*31+3 = 1026.
     */
    public final int hashCode() {
        int hash = 1;
        int i = 0;

        for(int size = this.size(); i < size; ++i) {
            Object o = this.get(i);
            int nextHash = hash * 31 + o.hashCode();
            hash = nextHash;
        }

        return hash;
    }

    /**
     * Null returns -1 without scanning; otherwise the result is the first index whose element
     * satisfies object.equals.
     */
    public final int indexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        int size = this.size();
        for (int i = 0; i < size; ++i) {
            if (object.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final Iterator iterator() {
        return (Iterator)this.listIterator(0);
    }

    /**
     * Scans from the end, so with duplicates the highest index wins.
     */
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = this.size() - 1; i >= 0; --i) {
            if (object.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return (ListIterator)this.listIterator(0);
    }

    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final IndexedListIterator typedIterator() {
        return this.listIterator(0);
    }

    /**
     * The bounds are checked against size first. A full range returns this and an empty range
     * returns the shared empty list; any other range gets a view offset by fromIndex, so size 5
     * with (1, 3) yields a two-element view.
     */
    public ImmutableListBase<E> subList(int fromIndex, int toIndex) {
        ClassUtils.checkPositionIndexes(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        ImmutableListBase result;
        if (length == this.size()) {
            result = this;
        } else if (length == 0) {
            result = ArrayBackedList.EMPTY;
        } else {
            result = new SubListView(this, fromIndex, length);
        }

        return result;
    }

    /**
     * Valid starts run from 0 to size inclusive, because a list iterator may begin past the last
     * element. An empty list accepts only 0 and gets the shared emptyIterator.
     */
    public final IndexedListIterator listIterator(int index) {
        int size = this.size();
        IndexedListIterator v;
        if (index >= 0 && index <= size) {
            if (this.isEmpty()) {
                v = emptyIterator;
            } else {
                v = new IndexedListIterator(this, index);
            }
        } else {
            throw new IndexOutOfBoundsException(ClassUtils.badPositionIndex("index", index, size));
        }

        return v;
    }
}
