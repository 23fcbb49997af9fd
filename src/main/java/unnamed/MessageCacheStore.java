/*
 * Stores serialized messages in a LayeredCacheStore under each entry's key and reads them back as
 * copies of a caller's request. save writes bytes with a TTL from the entry, and loadIfPresent
 * first checks existence under the cache's read lock. readEntry parses the bytes against
 * protocolVersion, decompresses them, and moves the payload into a copy of the request. Read
 * failures and save failures are logged through the Stopwatch's logger rather than thrown.
 */
package unnamed;

import com.elvonix.messaging.MessageImpl;
import com.welrotec.android.cache.CacheMeta;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import com.google.common.base.Preconditions;

public final class MessageCacheStore implements MessageCache {
    public final LayeredCacheStore cache;
    public final Serializer serializer;
    public final String protocolVersion;

    public MessageCacheStore(LayeredCacheStore cache,
                             Serializer serializer,
                             String protocolVersion) {
        Preconditions.checkNotNull(cache, "MultilevelCache must be not null!");
        Preconditions.checkNotNull(serializer, "serializer must be not null!");
        // A version made only of whitespace is rejected too, because of trim().
        Preconditions.checkArgument(protocolVersion != null && !protocolVersion.trim().isEmpty(), "protocolVersion must be not blank!");
        this.cache = cache;
        this.serializer = serializer;
        this.protocolVersion = protocolVersion;
    }

    @Override
    public final void save(byte[] bytes, CachedEntry entry, Stopwatch sw) {
        try {
            // The entry's timestamp is used as the TTL.
            cache.put(entry.key, bytes, new CacheMeta().ttl(entry.timestamp));
        } catch (WrappedRuntimeException exc) {
            // Callers are not told about a failed save; it only produces a warning.
            sw.logger.warn(sw.formatMessage("Can't save to cache entry: '%s'.", entry.key), exc);
        }
    }

    @Override
    public final Message load(MessageImpl outMsg, CachedEntry entry, Stopwatch sw) {
        return readEntry(outMsg, entry, sw);
    }

    @Override
    public final Message loadIfPresent(MessageImpl request, CachedEntry entry, Stopwatch sw) {
        String key = entry.key;
        LayeredCacheStore cache = this.cache;
        // The cast requires the cache's lock to be a ReentrantReadWriteLock. The read lock covers
        // only the contains check, so the entry can disappear before readEntry runs, which then
        // sees a null get.
        ReentrantReadWriteLock lock = (ReentrantReadWriteLock) cache.lock;
        ((ReadWriteLock) lock).readLock().lock();
        boolean contains;
        try {
            contains = cache.contains(key);
        } finally {
            ((ReadWriteLock) lock).readLock().unlock();
        }
        // null means the key was absent.
        return contains ? readEntry(request, entry, sw) : null;
    }


    public final Message readEntry(MessageImpl request, CachedEntry entry, Stopwatch sw) {
        Serializer serializer = this.serializer;
        Message message = null;

        try {
            // A non-null cached value must be a byte[], because it is cast before parsing.
            Object cached = cache.get(entry.key);
            if(cached != null) {
                // The stored version must equal protocolVersion; otherwise
                // VersionMismatchException is caught below.
                message = MessageChannel.readMessage(new ByteArrayInputStream((byte[])cached), serializer, this.protocolVersion, true);
                message = ViewFinder.decompressPayload(message, serializer, sw);
                Object payload = message.getPayload();
                // Only the payload comes from the cache; every other field of the result comes
                // from the caller's request.
                MessageImpl copy = request.copy();
                copy.setPayload(payload);
                message = copy;
            }
        } catch (WrappedRuntimeException | IOException exc) {
            // Corrupt or unreadable bytes make the read return null.
            message = null;
            sw.logger.warn(sw.formatMessage("Invalid cache entry: \'%s\'. Removing it.", entry.key), exc);
        } catch (VersionMismatchException exc) {
            sw.logger.warn(sw.formatMessage("Cache entry \'%s\' is outdated. Version: \'%s\' expected: \'%s\'. Removing it.", entry.key, exc.remoteVersion, exc.localVersion), exc);
        }

        return message;
    }
}
