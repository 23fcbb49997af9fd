/*
 * Set view of a BackingMap's keys. Lookups, clear and removals go straight to the map, so view and
 * map stay in step. Adding is refused with UnsupportedOperationException. remove, removeAll and
 * retainAll first call checkIsMutable on the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class KeySetView<E> extends SizedAbstractSet<E> {
    public final BackingMap<E, ?> backing;

    public KeySetView(BackingMap<E, ?> backing) {
        super();
        Intrinsics.f("backing", backing);
        this.backing = backing;
    }

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        Intrinsics.f("elements", collection);
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.backing.containsKey(object);
    }

    @Override
    public final int computeSize() {
        // The size comes from the map's length field rather than from counting keys.
        return this.backing.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        BackingMap<E, ?> map = this.backing;
        map.getClass();
        return new BackingMap.KeysIterator<>(map);
    }

    @Override
    public final boolean remove(Object object) {
        BackingMap<E, ?> map = this.backing;
        map.checkIsMutable();
        // findKey gives a negative index when the key is absent; then nothing is removed and false
        // is returned. Otherwise the entry at that index is removed and true is returned.
        int i = map.findKey((E) object);
        if(i < 0) {
            i = -1;
            return i >= 0;
        }
        map.removeKeyAt(i);
        return i >= 0;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        Intrinsics.f("elements", collection);
        this.backing.checkIsMutable();
        // The mutability check runs before the superclass removal starts.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        Intrinsics.f("elements", collection);
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }
}
