/*
 * Immutable list backed by an array prefix: only the first length slots count, and the array
 * itself is exposed as the internal storage range [0, length).
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableListBase {

    /**
     * Shared empty instance with a zero-length array and length 0.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    public final transient Object[] items;
    public final transient int length;

    /**
     * Keeps the given array without copying, so changes to it by its creator would show through
     * the list.
     */
    public RegularImmutableList(Object[] objArr,  int i) {
        this.items = objArr;
        this.length = i;
    }

    @Override
    public final Object get(int i) {
        // Rejects indices outside [0, length) even when the array is longer; for example, an
        // 8-slot array with length 3 rejects get(5).
        IndexPreconditions.checkElementIndex(i, this.length);
        Object obj =  this.items[i];
        // A null slot throws NullPointerException, so stored elements must be non-null.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.items;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final void copyIntoArray(Object[] objArr) {
        // Copies only the first length elements; objArr must hold at least that many.
        System.arraycopy(this.items, 0, objArr, 0, this.length);
    }
}
