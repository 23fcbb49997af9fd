/*
 * Wraps a KeyValueStore so that storage failures are logged instead of thrown; reads that fail
 * also remove the key, so the next read sees it as missing.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class SafeStorage {

    public static final Logger2 LOG = LoggerFactory.getLogger(SafeStorage.class);

    public final KeyValueStore storage;

    public final StreamSerializer serializer;

    public SafeStorage(KeyValueStore storage, StreamSerializer serializer) {
        Preconditions.checkNotNull(storage, "storage must be not null!");
        Preconditions.checkNotNull(serializer, "serializer must be not null!");
        this.storage = storage;
        this.serializer = serializer;
    }

    /**
     * Returns defaultValue when the key is missing, reading it failed, decoding it failed or it
     * decoded to null; a failed decode also deletes the entry.
     */
    public <T> T getOrDefault(String key, T defaultValue) {
        byte[] bytes = get(key);
        Object result = null;
        if (bytes != null) {
            try {
                result = ParameterUtils.deserialize(serializer, bytes);
            } catch (KeyStoreException2 e) {
                LOG.error("Can't get an object with key '" + key + "' from store.", e);
                remove(key);
            }
        }
        return result != null ? (T) result : defaultValue;
    }

    public <T> T get(String key) {
        try {
            return storage.getValue(key);
        } catch (KeyStoreException2 | IllegalArgumentException e) {
            LOG.error("Can't get an object with key '" + key + "' from store.", e);
            remove(key);
        }
        return null;
    }

    public <T> void put(String key, T value) {
        try {
            // A failed write is only logged; callers cannot tell it did not happen.
            storage.putValue(key, value);
        } catch (KeyStoreException2 e) {
            LOG.error("Can't save object  with key '" + key + "' to storage", e);
        }
    }

    public void remove(String key) {
        try {
            storage.remove(key);
        } catch (KeyStoreException2 e) {
            LOG.error("Can't remove an object with key '" + key + "' from store.", e);
        }
    }

}
