/*
 * Grows an array of elements and can hand the backing array out without copying. The shared flag
 * turns the next mutation into a copy, so an array already returned by toArray or build is left
 * unchanged. add, get and toArray treat the storage as Encodable[], while addObject, addAll and
 * ensureCapacity work on it as Object[]. Both growth paths clear shared after copying.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayBuilder {
    public static final Encodable[] EMPTY = new Encodable[0];

    public Object[] elements;
    public int size;
    // set once the backing array has been handed out; the next write copies it
    public boolean shared;

    public ArrayBuilder(int initialCapacity) {
        initialize(initialCapacity);
    }

    public ArrayBuilder(int mode, boolean flag) {
        initializeVariant(mode, flag);
    }

    private void initializeVariant(int mode, boolean flag) {
        switch (mode) {
            case 0:
                initialize(10);
                break;

            case 1:
                this.elements = new Object[4];
                this.size = 0;
                break;

            default:
                initialize(10);
                break;
        }
    }

    private void initialize(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("'initialCapacity' must not be negative");
        }
        // A zero capacity reuses the single EMPTY array, so the first add always allocates.
        this.elements = initialCapacity == 0 ? EMPTY : new Encodable[initialCapacity];
        this.size = 0;
        this.shared = false;
    }

    public void add(Encodable element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }

        Encodable[] items = (Encodable[]) this.elements;
        int capacity = items.length;
        int requiredSize = size + 1;

        boolean needsCopy = requiredSize > capacity;
        // A copy is made when the array is full or has been handed out. The new length is about
        // 1.5 times the required size: size 4 in a 4-slot array needs 5, giving max(4, 2 + 5) = 7.
        if (shared | needsCopy) {
            int newLength = Math.max(items.length, (requiredSize >> 1) + requiredSize);
            Encodable[] newArray = new Encodable[newLength];
            System.arraycopy((Encodable[]) this.elements, 0, newArray, 0, size);
            this.elements = newArray;
            this.shared = false;
        }

        ((Encodable[]) this.elements)[size] = element;
        this.size = requiredSize;
    }

    public Encodable get(int index) {
        // Only the upper bound is checked here; a negative index fails in the array access itself.
        if (index >= size) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }
        return ((Encodable[]) this.elements)[index];
    }

    public Encodable[] toArray() {
        int size = this.size;

        if (size == 0) {
            return EMPTY;
        }

        Encodable[] items = (Encodable[]) this.elements;

        // An exactly full array is returned as is and marked shared, so the next add copies it. A
        // partly filled one is returned as a trimmed copy.
        if (items.length == size) {
            this.shared = true;
            return items;
        }

        Encodable[] result = new Encodable[size];
        System.arraycopy(items, 0, result, 0, size);
        return result;
    }

    public void addObject(Object object) {
        // Calling getClass rejects a null element with NullPointerException before size or
        // capacity change.
        object.getClass();
        ensureCapacity(this.size + 1);
        Object[] objArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = object;
    }

    public void addAll(Collection collection) {
        if (collection instanceof Collection) {
            int size = this.size;
            // Capacity for the whole collection is reserved up front. A CopyableCollection then
            // copies straight into the array and returns the new size; any other collection goes
            // element by element through addObject.
            ensureCapacity(collection.size() + size);
            if (collection instanceof CopyableCollection) {
                this.size = ((CopyableCollection) collection).copyInto(this.elements, this.size);
                return;
            }
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            addObject(iterator.next());
        }
    }

    public void ensureCapacity(int i) {
        Object[] objArr = this.elements;
        int length = objArr.length;
        if (length >= i) {
            // There is enough room, but the array has been handed out, so it is cloned before any
            // write can reach it.
            if (this.shared) {
                this.elements = (Object[]) objArr.clone();
                this.shared = false;
                return;
            }
            return;
        }
        // Growth is 1.5 times the length plus one; if that is still short, the next power of two
        // at or above the need is used. For example, length 4 needing 20: 4 + 2 + 1 = 7 < 20, so
        // highestOneBit(19) << 1 = 32. A negative result from int overflow is clamped to
        // Integer.MAX_VALUE.
        int i1 = length + (length >> 1) + 1;
        if (i1 < i) {
            i1 = Integer.highestOneBit(i - 1) << 1;
        }
        if (i1 < 0) {
            i1 = Integer.MAX_VALUE;
        }
        this.elements = Arrays.copyOf(objArr, i1);
        this.shared = false;
    }

    public ArrayBackedList build() {
        // The list keeps the backing array, so marking it shared makes any later addition copy
        // first. An empty builder yields ArrayBackedList.EMPTY.
        this.shared = true;
        Object[] elements = this.elements;
        int size = this.size;
        SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
        return size == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList<>(elements, size);
    }
}
