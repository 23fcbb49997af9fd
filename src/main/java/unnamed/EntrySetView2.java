/*
 * Entry-set view over a RefCounter map, so reads and removals go straight to the backing map.
 * Adding entries is not supported, and each removal path calls checkIsMutable first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView2<K, V> extends MapEntrySet {
    public final RefCounter<K, V> backing;

    public EntrySetView2(RefCounter<K, V> backing) {
        Preconditions.checkNotNullParameter("backing", backing);
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        // The argument is null-checked first, and the call then throws
        // UnsupportedOperationException.
        Preconditions.checkNotNullParameter("element", (Map.Entry) obj);
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Preconditions.checkNotNullParameter("elements", collection);
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Preconditions.checkNotNullParameter("elements", collection);
        // Delegates to the backing map's entry check instead of iterating this set.
        return this.backing.containsAllEntries(collection);
    }

    @Override // unnamed.MapEntrySet
    public final int getSize() {
        // The size is the backing map's length field, not a count taken by iterating.
        return this.backing.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        RefCounter<K, V> map = this.backing;
        // getClass() is used here only as a null check on the backing map before the iterator is
        // built.
        map.getClass();
        return new RefCounter.EntriesIterator<>(map);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Preconditions.checkNotNullParameter("elements", collection);
        // Mutability is checked before the inherited bulk removal runs, so a read-only backing map
        // fails before any entry is touched.
        this.backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Preconditions.checkNotNullParameter("elements", collection);
        // Guarded in the same way as removeAll before the inherited retain logic removes entries.
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }
}
