/*
 * Presents the entries of a MapBacking as a Set. The contains, iterator and remove methods first
 * ask the backing for a delegate map; when there is one they forward to its entry set, and
 * otherwise they work directly on the backing's table, keys and values arrays. The clear and size
 * methods always go straight to the backing.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EntrySetView extends AbstractSet<Map.Entry> {
    public final MapBacking backing;

    public EntrySetView(MapBacking compactHashMap) {
        this.backing = compactHashMap;
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {

        MapBacking compactHashMap = this.backing;
        Map map = compactHashMap.delegateMap();
        Set entrySet;
        if (map != null) {
            entrySet = map.entrySet();
            return entrySet.contains(obj);
        }
        boolean found = false;
        boolean isEntry = obj instanceof Map.Entry;
        if (isEntry) {
            Map.Entry entry = (Map.Entry) obj;
            int index = compactHashMap.indexOf(entry.getKey());
            // An entry matches only if its key is found and the value stored at that index equals
            // the entry's value, so a present key with a different value does not count as
            // contained.
            if (index != -1 && ViewFinder.equal(compactHashMap.values[index], entry.getValue())) {
                found = true;
            }
            return found;
        }
        return false;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {

        MapBacking compactHashMap = this.backing;
        Map map = compactHashMap.delegateMap();
        Iterator it;
        if (map != null) {
            it = map.entrySet().iterator();
            return it;
        }
        EntryIterator entry = new EntryIterator(compactHashMap);
        return entry;
    }

    @Override
    public final boolean remove(@NullableDecl Object obj) {

        MapBacking compactHashMap = this.backing;
        Map map = compactHashMap.delegateMap();
        Set entrySet;
        if (map != null) {
            entrySet = map.entrySet();
            return entrySet.remove(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // Returns false before the hash arrays below are read while the backing still reports
            // that it needs allocation.
            if (compactHashMap.needsAllocation()) {
                return false;
            }
            int mask = compactHashMap.hashMask();
            // Both the key and the value are passed in; a result of -1 means nothing was removed.
            int index = HashTables.removeEntry(entry.getKey(), entry.getValue(), mask, compactHashMap.table, compactHashMap.entries, compactHashMap.keys, compactHashMap.values);
            if (index == -1) {
                return false;
            }
            // This runs while count still includes the removed entry; the count is lowered only
            // afterwards.
            compactHashMap.moveLastEntry(index, mask);
            compactHashMap.count--;
            // Adding 32 leaves the low five bits of metadata unchanged and raises the part above
            // them by one; for example 35 becomes 67.
            compactHashMap.metadata += 32;
            return true;
        }
        return false;
    }

    @Override
    public final int size() {

        return this.backing.size();
    }
}
