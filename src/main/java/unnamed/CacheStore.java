/*
 * Every call is keyed by entry id. put stores the value and its meta together, and get and getMeta
 * read them separately.
 */
package unnamed;

import com.welrotec.android.cache.CacheMeta;

/**
 * A cache of values by entry id, each stored with its {@link CacheMeta}.
 */
public interface CacheStore {

    <T> T get(String entryId);

    <T> void put(String entryId, T value, CacheMeta meta);

    boolean contains(String entryId);

    void remove(String entryId);

    <M extends CacheMeta> M getMeta(String entryId);
}
