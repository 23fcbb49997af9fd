/*
 * Backs a CacheStore with an access-ordered LinkedHashMap whose entries are two-element arrays,
 * value then meta. Every method locks the instance, since even a get reorders the map.
 */
package unnamed;

import com.welrotec.android.cache.CacheMeta;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Memory layer: keeps the most recently used entries, up to maxEntries, with their meta.
 */
public final class KeySource implements CacheStore {
    public final int maxEntries;
    public final LinkedHashMap<String, Object[]> entries;

    public KeySource(final int maxEntries) {
        this.maxEntries = maxEntries;
        // The true flag orders entries by access, and removeEldestEntry drops the least recently
        // used one once a put pushes the size past maxEntries: with maxEntries 2, putting a and b,
        // reading a, then putting c evicts b.
        this.entries = new LinkedHashMap<String, Object[]>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
                return size() > KeySource.this.maxEntries;
            }
        };
    }

    @Override
    public synchronized <T> T get(String entryId) {
        Object[] entry = entries.get(entryId);
        return entry != null ? (T) entry[0] : null;
    }

    @Override
    public synchronized <T> void put(String entryId, T value, CacheMeta meta) {
        entries.put(entryId, new Object[] {value, meta});
    }

    @Override
    public synchronized boolean contains(String entryId) {
        return entries.containsKey(entryId);
    }

    @Override
    public synchronized void remove(String entryId) {
        entries.remove(entryId);
    }

    @Override
    public synchronized <M extends CacheMeta> M getMeta(String entryId) {
        Object[] entry = entries.get(entryId);
        return entry != null ? (M) entry[1] : null;
    }
}
