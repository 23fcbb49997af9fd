/*
 * Base for read-only random-access lists. Subclasses supply size and get, and most List operations
 * here are built from those two by index. Each mutating List method throws
 * UnsupportedOperationException. Searching, equality and hashing walk indices 0 to size - 1.
 * subList returns this list, a shared empty list or a view, depending on the range length.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList<E> extends ReadOnlyCollection implements List<E>, RandomAccess {
    /**
     * Shared iterator returned for every empty list, so iterating an empty list creates no new
     * iterator.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(ImmutableObjectList.EMPTY, 0);

    @Override
    @Deprecated
    public final void add(int i, E obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // Null is never reported as contained, because indexOf returns -1 for null.
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            // The destination must have room for size elements from index 0; the method returns
            // the number of elements written.
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // Random-access lists are compared by index. Other lists are walked with
                // iterators, so a linked list is never indexed element by element.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object obj2 = get(i);
                        Object obj3 = list.get(i);
                        // An element of this list that is null matches only the identical
                        // reference, which here is null.
                        if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                            return false;
                        }
                    }
                    return true;
                }
                IndexedListIterator ownIterator = listIterator(0);
                Iterator it = list.iterator();
                while (ownIterator.hasNext()) {
                    if (it.hasNext()) {
                        Object next = ownIterator.next();
                        Object next2 = it.next();
                        if (next != next2) {
                            // Same null rule as the indexed path: a null from this list matches
                            // only a null from the other.
                            if (next == null) {
                                return false;
                            }
                            if (!next.equals(next2)) {
                                return false;
                            }
                        }
                    } else {
                        return false;
                    }
                }
                // Sizes already matched, so this last check fails only if the other list yields
                // more elements than its size reported.
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the List.hashCode formula: for elements hashing to 2 and 3, (31 * 1 + 2) * 31 +
            // 3 = 1026. A null element makes this throw NullPointerException.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(@CheckForNull Object obj) {
        // Null is never searched for, so a null element can never be found by index.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int i, E obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableList<E> subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        // A range covering the whole list returns this list and an empty range returns the shared
        // empty list. Any other range gives a SubListView over this list: subList(1, 4) on ten
        // elements gives offset 1 and length 3.
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ImmutableObjectList.EMPTY;
        }
        return new SubListView(this, i, i3);
    }

    @Override
    public final IndexedListIterator listIterator(int i) {
        int size = size();
        // An index equal to size is allowed and gives an iterator positioned after the last
        // element.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexChecks.formatIndexMessage("index", i, size));
        } else if (isEmpty()) {
            return EMPTY_ITERATOR;
        } else {
            return new IndexedListIterator(this, i);
        }
    }

    public ImmutableList(int i) {
        super(i);
    }
}
