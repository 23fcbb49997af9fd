/*
 * Reads prefer the primary store and fall back to the secondary when the primary lacks the key;
 * writes and removals go to both, primary first. Reads take the shared read lock and writes take
 * the exclusive write lock, so no read through this store sees a put or remove applied to only one
 * layer. The three fields are typed Object and cast on each use, so they must be two CacheStores
 * and a ReentrantReadWriteLock.
 */
package unnamed;

import com.welrotec.android.cache.CacheMeta;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A cache of two layers, the primary asked first and the secondary behind it, both guarded by one
 * read-write lock.
 */
public final class LayeredCacheStore implements CacheStore {
    public final Object primary;
    public final Object secondary;
    public final Object lock;

    public LayeredCacheStore(Object primary, Object secondary, Object lock) {
        this.primary = primary;
        this.secondary = secondary;
        this.lock = lock;
    }

    /**
     * Default wiring: the primary wraps a KeySource built with 2, the secondary wraps the given
     * query spec, and a new non-fair lock guards both; each CipherInput is used as a CacheStore.
     */
    public LayeredCacheStore(QuerySpec querySpec) {
        this(
                new CipherInput(new KeySource(2)),
                new CipherInput(querySpec),
                new ReentrantReadWriteLock()
        );
    }

    @Override
    public Object get(String key) {
        CacheStore primaryStore = (CacheStore) this.primary;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            // The contains and get calls run under one read lock, so no write through this store
            // can remove the key between them. A key missing from both layers is still passed to
            // the secondary's get, and its result is returned.
            return primaryStore.contains(key) ? primaryStore.get(key) : ((CacheStore) this.secondary).get(key);
        } finally {
            // Calling readLock() again is fine because the lock returns the same read-lock view
            // every time.
            lock.readLock().unlock();
        }
    }

    @Override
    public void remove(String key) {
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        // Both layers change under one write lock; if the primary throws, the secondary is left
        // untouched, and the lock is still released.
        try {
            ((CacheStore) this.primary).remove(key);
            ((CacheStore) this.secondary).remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public boolean contains(String key) {
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            // True if either layer holds the key; the secondary is asked only when the primary
            // says no.
            return ((CacheStore) this.primary).contains(key) || ((CacheStore) this.secondary).contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void put(String key, Object value, CacheMeta meta) {
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        // The primary is written first; an exception there leaves the secondary unwritten, and
        // finally still releases the lock.
        try {
            ((CacheStore) this.primary).put(key, value, meta);
            ((CacheStore) this.secondary).put(key, value, meta);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public CacheMeta getMeta(String key) {
        CacheStore primaryStore = (CacheStore) this.primary;
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            // Uses the same fallback rule as get, so the metadata comes from the layer that
            // answers for the value.
            return primaryStore.contains(key) ? primaryStore.getMeta(key) : ((CacheStore) this.secondary).getMeta(key);
        } finally {
            lock.readLock().unlock();
        }
    }
}
