/*
 * Wraps another CacheStore and checks expiry on every read. get, contains and getMeta answer only
 * for entries whose meta is present and not expired. put prepares the meta and then passes the
 * entry through, and remove goes straight through.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.android.cache.CacheMeta;

/**
 * One cache layer: stamps each entry's meta with its key, its kind and the time it expires, and
 * drops an expired entry when it is asked for.
 */
public final class CipherInput implements CacheStore {
    public final CacheStore layer;

    public CipherInput(CacheStore layer) {
        Preconditions.checkNotNull(layer, "layer must be not null!");
        this.layer = layer;
    }

    @Override
    public <T> T get(String entryId) {
        return isLive(entryId) ? layer.<T>get(entryId) : null;
    }

    @Override
    public <T> void put(String entryId, T value, CacheMeta meta) {
        // The stamps go on meta.copy(), not on the meta object the caller passed.
        CacheMeta stored = meta.copy();
        stored.key(entryId);
        stored.byteArray(value instanceof byte[]);
        // Expiry is counted from the moment of storing: a ttl of 60000 put at time 1000 gives an
        // expiration time of 61000.
        stored.expirationTime(System.currentTimeMillis() + meta.getTtl());
        layer.put(entryId, value, stored);
    }

    @Override
    public boolean contains(String entryId) {
        return isLive(entryId);
    }

    @Override
    public void remove(String entryId) {
        layer.remove(entryId);
    }

    @Override
    public <M extends CacheMeta> M getMeta(String entryId) {
        return isLive(entryId) ? layer.<M>getMeta(entryId) : null;
    }

    /**
     * An entry whose time has passed is removed here, so it is never served.
     */
    private boolean isLive(String entryId) {
        if (!layer.contains(entryId)) {
            return false;
        }
        // An entry present without meta counts as expired and is removed as well.
        CacheMeta meta = layer.getMeta(entryId);
        if (meta == null || meta.isExpired()) {
            layer.remove(entryId);
            return false;
        }
        return true;
    }
}
