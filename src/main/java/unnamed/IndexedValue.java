/*
 * Immutable pair of an int index and a value, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int index, T next) {
        this.index = index;
        this.value = next;
    }

    /**
     * Two objects are equal when both are IndexedValue with the same index and with values that
     * Preconditions.areEqual reports equal. The same reference is equal at once.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof IndexedValue) != true) {
                return false;
            }
            IndexedValue<T> indexedValue = (IndexedValue) other;
            if (this.index != indexedValue.index) {
                return false;
            }
            if (Preconditions.areEqual(this.value, indexedValue.value) != true) {
                return false;
            }
        }
        return true;
    }

    /**
     * The hash is the index hash times 31 plus the value's hash, using 0 for a null value. For
     * example, index 2 with a null value gives 62.
     */
    public final int hashCode() {
        int i2 = Integer.hashCode(this.index) * 31;
        Object obj = this.value;
        return i2 + (obj != null ? obj.hashCode() : 0);
    }

    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
