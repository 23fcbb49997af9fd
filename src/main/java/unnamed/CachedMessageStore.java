/*
 * Reads and writes messages in a byte cache keyed by a CachedEntry's key. load fetches the stored
 * bytes, parses them into a message with the configured serializer and protocol version, and
 * decompresses the payload. It then moves only that payload onto a copy of the caller's request.
 * Broken or version-mismatched entries are logged through the stopwatch instead of propagating.
 * save stores raw bytes with cache metadata built from the entry.
 */
package unnamed;

import com.elvonix.messaging.MessageImpl;
import com.welrotec.android.cache.CacheMeta;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class CachedMessageStore implements MessageCache {

  public final CacheStore cache;
  public final Serializer serializer;
  public final String protocolVersion;

  public CachedMessageStore(final CacheStore cache,
      final Serializer serializer,
      final String protocolVersion) {
    super();
    Preconditions.checkNotNull(cache, "cache must be not null!");
    Preconditions.checkNotNull(serializer, "serializer must be not null!");
    Preconditions.checkNotEmpty(protocolVersion, "protocolVersion must be not empty!");

    this.cache = cache;
    this.serializer = serializer;
    this.protocolVersion = protocolVersion;
  }

  @Override
  public final Message loadIfPresent(final MessageImpl request, final CachedEntry property, final Stopwatch stopwatch) {
    return null;
  }

  @Override
  public final Message load(final MessageImpl request, final CachedEntry property, final Stopwatch stopwatch) {
    Message result = null;
    byte[] bytes;
    try {
      // The cast assumes values under this key are byte arrays; a missing entry gives null, and
      // load then returns null without logging.
      bytes = (byte[]) cache.get(property.key);
      if (bytes != null) {
        final ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        result = MessageChannel.readMessage(stream, serializer, protocolVersion, true);
        result = ViewFinder.decompressPayload(result, serializer, stopwatch);
        final Object payload = result.getPayload();
        // The result is built from request.copy() with only the cached payload set on it, so every
        // other field comes from the current request, not the cached message.
        final MessageImpl copy = request.copy();
        copy.setPayload(payload);
        result = copy;
      }
    } catch (final WrappedRuntimeException | IOException ex) {
      // A malformed entry or read failure yields null, the same result as a missing entry.
      result = null;
      final String message = stopwatch
          .formatMessage("Invalid cache entry: '%s'. Removing it.", property.key);
      stopwatch.logger.warn(message, ex);
    } catch (final VersionMismatchException ex) {
      // The warning names both the version found in the entry and the locally expected one.
      final String message = stopwatch
          .formatMessage("Cache entry '%s' is outdated. Version: '%s' expected: '%s'. Removing it.",
              property.key, ex.remoteVersion, ex.localVersion);
      stopwatch.logger.warn(message, ex);
    }

    return result;
  }

  @Override
  public final void save(final byte[] key, final CachedEntry property, final Stopwatch stopwatch) {
    try {
      // The entry's timestamp is passed to the metadata's ttl setting; a WrappedRuntimeException
      // is only logged, so save never propagates it.
      cache.put(property.key, key, new CacheMeta().ttl(property.timestamp));
    } catch (final WrappedRuntimeException ex) {
      final String message =
          stopwatch.formatMessage("Can't save to cache entry: '%s'.", property.key);
      stopwatch.logger.warn(message, ex);
    }
  }
}
