/*
 * Wraps a CacheStore so that no exception from the delegate escapes. Each failure is logged and a
 * neutral result is returned: false for contains, null for get and getMeta. A failed get or put
 * also evicts its entry under a ReentrantLock, so the failed entry is removed unless that removal
 * fails too. Only eviction takes the lock; the other calls reach the delegate without it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.android.cache.CacheMeta;

import java.util.concurrent.locks.ReentrantLock;

public final class LockingCacheWrapper implements CacheStore {
    public static final Logger2 LOG = LoggerFactory.getLogger(LockingCacheWrapper.class);
    public final CacheStore delegate;

    public final ReentrantLock lock;

    /**
     * The CipherInput is stored as the CacheStore delegate. A null delegate fails at once through
     * Preconditions.checkNotNull with the given message.
     */
    public LockingCacheWrapper(CipherInput delegate) {
        Preconditions.checkNotNull(delegate, "Cache delegate must be not null!");
        this.delegate = delegate;
        this.lock = new ReentrantLock();
    }

    @Override // unnamed.CacheStore
    public final void remove(String entryId) {
        // A failure is only logged, so the caller cannot tell whether the entry was removed.
        try {
            this.delegate.remove(entryId);
        } catch (Exception e) {
            LOG.log("Unable to remove entry '" + entryId + "'", e);
        }
    }

    @Override // unnamed.CacheStore
    public final boolean contains(String entryId) {
        try {
            return this.delegate.contains(entryId);
        } catch (Exception e) {
            LOG.log("Unable to check contains '" + entryId + "'", e);
            return false;
        }
    }

    @Override // unnamed.CacheStore
    public final <T> T get(String entryId) {
        try {
            return this.delegate.get(entryId);
        } catch (Exception e) {
            // The entry is evicted before logging, so a later get does not meet the same failing
            // entry again.
            evictEntry(entryId);
            LOG.log("Unable to get cache entry '" + entryId + "'", e);
            return null;
        }
    }

    @Override // unnamed.CacheStore
    public final <T> void put(String entryId, T value, CacheMeta meta) {
        try {
            this.delegate.put(entryId, value, meta);
        } catch (Exception e) {
            evictEntry(entryId);
            LOG.log("Unable to put cache entry '" + entryId + "'", e);
        }
    }

    /**
     * Holds the lock only around the removal. The unlock is in finally, so a remove that throws
     * cannot leave the lock held.
     */
    public final void evictEntry(String entryId) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.delegate.remove(entryId);
        } catch (Exception e) {
            LOG.log("Unable to delete cache entry '" + entryId + "'", e);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override // unnamed.CacheStore
    public final <M extends CacheMeta> M getMeta(String entryId) {
        try {
            return this.delegate.getMeta(entryId);
        } catch (Exception e) {
            LOG.log(MessageFormatter2.concat("Unable to get cache meta '", entryId, "'"), e);
            return null;
        }
    }
}
