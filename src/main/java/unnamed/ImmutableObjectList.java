/*
 * Immutable list backed by an array of which only the first length slots count; EMPTY is a shared
 * zero-length instance.
 */
package unnamed;

public final class ImmutableObjectList<E> extends ImmutableList<E> {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList(Object[] elements, int length) {
        super(1);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int d(Object[] targt) {
        int i = this.length;
        System.arraycopy(this.elements, 0, targt, 0, i);
        return i;
    }

    @Override
    public final E get(int i) {
        CommonUtils.checkIndex(i, this.length);
        // get elements
        Object obj = this.elements[i];
        // Fails fast with NullPointerException on a null element.
        obj.getClass();
        return (E) obj;
    }

    @Override
    public final int j() {
        return this.length;
    }

    @Override
    public final int q() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] v() {
        // Returns the backing array itself, which may be longer than length.
        return this.elements;
    }
}
