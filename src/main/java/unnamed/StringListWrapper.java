/*
 * Read-only list over a StringList that forwards size, get, raw access and asRawList to the
 * wrapped list and builds its iterators on this wrapper.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListWrapper
        extends AbstractList
        implements RandomAccess, StringList {

    /**
     * Wrapped list read on every call; changes to it show through this view.
     */
    public final StringList inner;

    public StringListWrapper(StringList value) {
        inner = value;
    }

    @Override
    public final StringList unmodifiableView() {
        return this;
    }

    @Override
    public final Object get(int index) {
        // Works only when the wrapped list is a LazyStringArrayList; any other StringList throws
        // ClassCastException here.
        return ((LazyStringArrayList) inner).get(index);
    }

    @Override
    public final List<?> asRawList() {
        return inner.asRawList();
    }

    @Override
    public final Iterator<String> iterator() {
        // Iterators read through this wrapper, so they see the same values as get.
        return new StringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new StringListIterator(this, index);
    }

    @Override
    public final Object getRaw(int i) {
        return inner.getRaw(i);
    }

    @Override
    public final int size() {
        return inner.size();
    }
}
