/*
 * Sends request objects to a server as messages and returns the reply payload, with a cache in
 * front of the server and retries behind it. exchange stamps each message with an id, notifies
 * listeners and tries the cache, then calls executeWithRetries, which runs callServer once per
 * attempt. callServer builds a fresh channel through buildRequestConfig, writes the message, reads
 * one packet and deserializes it. Good replies are saved to the cache chosen by getCacheHandler. A
 * failed or erroring server call can be answered from a stale cached copy.
 */
package unnamed;

import com.elvonix.messaging.ErrorResponse;
import com.elvonix.messaging.MessageImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import lombok.SneakyThrows;

import ru.belnovia.dbo.client.android.UserSession;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

public final class ObjectExchangeClient implements ExchangeClient {

    /**
     * Makes message ids: the prefix, a dash and a hex counter shared by all generators.
     */
    public static final class IdGenerator {
        /**
         * Incremented after each read, so ids run prefix-0, prefix-1 and onward to prefix-9,
         * prefix-a in hex. Past Integer.MAX_VALUE the int wraps negative, and toHexString then
         * prints its two's-complement form, such as ffffffff.
         */
        public static int counter;
        public final String prefix;

        public IdGenerator(String prefix) {
            this.prefix = prefix;
        }
    }

    /**
     * Holds the id generator; its instance is the lock of the counter.
     */
    public static final class IdGeneratorHolder {
        public final IdGenerator generator;

        public IdGeneratorHolder(IdGenerator generator) {
            this.generator = generator;
        }
    }

    public final MessageConnector connector;
    /**
     * The fallback cache, returned by getCacheHandler whenever cacheHandlers has no entry for an
     * entry's mode.
     */
    public MessageCache cacheHandler;
    public final Serializer objectSerializer;
    public final IdGeneratorHolder idGenerator;
    /**
     * Caches keyed by CacheMode; the constructor leaves this map empty, so getCacheHandler returns
     * the fallback until entries are put in.
     */
    public final HashMap<CacheMode, MessageCache> cacheHandlers = new HashMap<>();
    public final String protocolVersion;
    public final Serializer serializer;
    public final UserSession userSession;
    public final String version;

    /**
     * Each argument is checked for null, the cache last after the fields are set, and a null
     * argument throws NullPointerException with the given message. version fills both
     * protocolVersion and version, and customSerializer fills both serializer fields.
     */
    public ObjectExchangeClient(MessageConnector connector, Serializer customSerializer, IdGenerator idGenerator, String version, UserSession session, LayeredCacheStore cache) {
        Preconditions.checkNotNull(connector, "connector must not be null!");
        Preconditions.checkNotNull(customSerializer, "serializer must not be null!");
        Preconditions.checkNotNull(idGenerator, "idGenerator must not be null!");
        Preconditions.checkNotNull(version, "protocolVersion must not be null!");
        Preconditions.checkNotNull(session, "userSession must not be null!");
        this.connector = connector;
        this.serializer = customSerializer;
        this.protocolVersion = version;
        this.userSession = session;
        this.idGenerator = new IdGeneratorHolder(idGenerator);
        this.version = this.protocolVersion;
        this.objectSerializer = this.serializer;
        LayeredCacheStore cacheImplementation = cache;
        Preconditions.checkNotNull(cacheImplementation, "Cache must not be null!");
        this.cacheHandler = new MessageCacheStore(cacheImplementation, this.serializer, this.protocolVersion);
    }

    @Override
    public final Object exchange(Object request, CachedEntry cachedEntry, MessengerImpl.ClientCallbacks callbacks, Stopwatch stopwatch) {
        // The request is wrapped under the name "none" and is given a fresh id before any listener
        // sees it.
        MessageImpl requestMessage = new MessageImpl("none", request);
        IdGenerator generator = this.idGenerator.generator;
        String messageId;
        // The counter is read and incremented under the generator's lock, so two threads using the
        // same generator never get the same id.
        synchronized (generator) {
            messageId = generator.prefix + "-" + Integer.toHexString(IdGenerator.counter++);
        }
        requestMessage.setId(messageId);
        // The entry's pinned flag is sent as the compress_response property, as the text true or
        // false.
        requestMessage.setProperty("compress_response", String.valueOf(cachedEntry.pinned));
        // Listeners see the outgoing request before any cache or server work and see the final
        // response at the end; with null callbacks neither notification happens.
        if (callbacks != null) {
            Iterator it = ((MessengerImpl.ClientCallbacks) callbacks).owner.listeners.iterator();
            while (it.hasNext()) {
                ((MessageListener) it.next()).onMessage(requestMessage);
            }
        }
        Message response = null;
        ServerResponse executionResult = null;
        // The cache is consulted only for a valid entry that is not marked dirty; in every
        // other case the server is called.
        if (cachedEntry.isValid() && !cachedEntry.dirty) {
            response = getCacheHandler(cachedEntry).load(requestMessage, cachedEntry, stopwatch);
            stopwatch.logger.info(stopwatch.formatMessage("Found in cache: %s", response != null));
        }
        // Reached when the cache was skipped or held nothing for this request.
        if (response == null) {
            try {
                executionResult = executeWithRetries(requestMessage, cachedEntry, stopwatch);
                response = executionResult.response;
            } catch (Exception e) {
                // fall back to a stale cached answer when the server call failed
                response = getCacheHandler(cachedEntry).loadIfPresent(requestMessage, cachedEntry, stopwatch);
                // With no stale copy either, the original server failure is rethrown unchanged.
                if (response == null) {
                    throw e;
                }
                stopwatch.logger.error(stopwatch.formatMessage("Found in cache when server unexpected error received. "), e);
            }
            // A good reply is cached from its raw packet bytes. executionResult is null when the
            // answer came from the stale-cache fallback, so that answer is not saved again.
            if (cachedEntry.isValid() && !(response.getPayload() instanceof ErrorResponse) && executionResult != null) {
                getCacheHandler(cachedEntry).save(executionResult.bytes, cachedEntry, stopwatch);
            } else if (cachedEntry.isValid() && (response.getPayload() instanceof ErrorResponse) && executionResult != null) {
                // When the server sent an ErrorResponse for a cacheable entry, a cached copy, if
                // one exists, replaces the error reply and the error is only logged. Otherwise the
                // error reply itself goes on to the caller.
                Message cached = getCacheHandler(cachedEntry).loadIfPresent(requestMessage, cachedEntry, stopwatch);
                if (cached != null) {
                    ErrorResponse payload = (ErrorResponse) response.getPayload();
                    RemoteError remoteError = ViewFinder.toErrorResult(payload);
                    stopwatch.logger.error(stopwatch.formatMessage("Found in cache when server error received: %s, remoteId: '%s'", remoteError.getMessage() + " " + payload, remoteError.getId()), remoteError);
                    response = cached;
                }
            }
        }
        if (callbacks != null) {
            Iterator it2 = ((MessengerImpl.ClientCallbacks) callbacks).owner.listeners.iterator();
            while (it2.hasNext()) {
                ((MessageListener) it2.next()).onMessage(response);
            }
        }
        // The caller gets the payload, which can be an ErrorResponse rather than a thrown
        // exception.
        return response.getPayload();
    }

    /**
     * Opens a new connection on every call and copies the template's cookies into its headers. A
     * plain CachedEntry is first copied into a new ResourceTemplate carrying its timestamp, key,
     * pinned and dirty flags.
     */
    public final MessageChannel buildRequestConfig(CachedEntry cachedEntry) {
        HttpRequestExecutor connection = this.connector.openConnection();
        ResourceTemplate resourceTemplate;
        if (cachedEntry instanceof ResourceTemplate) {
            resourceTemplate = (ResourceTemplate) cachedEntry;
        } else {
            resourceTemplate = new ResourceTemplate();
            resourceTemplate.setCacheInfo(cachedEntry.timestamp, cachedEntry.key);
            resourceTemplate.pinned = cachedEntry.pinned;
            resourceTemplate.dirty = cachedEntry.dirty;
        }
        for (ProjectCookies cookie : Collections.unmodifiableList(resourceTemplate.cookies)) {
            connection.headers.put(cookie.cookieKey, cookie.value);
        }
        MessageChannel requestConfig = new MessageChannel();
        requestConfig.maxPacketSize = 5242880;
        requestConfig.connection = connection;
        requestConfig.serializer = this.serializer;
        String version = this.protocolVersion;
        Preconditions.checkNotNull(version, "version must not be null!", new Object[0]);
        byte[] bytes;
        try {
            // UTF-8 is always supported on the Java platform, so this catch only satisfies the
            // checked exception.
            bytes = version.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(MessageFormatter2.concat("Can't get bytes of string ", version), e);
        }
        // The encoded version must be at most 254 bytes; a 10-character ASCII version is 10 bytes
        // and passes, while a longer one fails with IllegalStateException.
        Preconditions.checkState(bytes.length < 255, "Version should not be longer 255");
        requestConfig.version = version;
        // This size limit replaces the one set above, so it is the value the channel keeps.
        requestConfig.maxPacketSize = 31457280;
        requestConfig.ready = true;
        return requestConfig;
    }

    @SneakyThrows
    public final ServerResponse executeWithRetries(MessageImpl requestMessage, CachedEntry cachedEntry, Stopwatch stopwatch) {
        // Only a RetryableEntry supplies retries; any other entry gets one attempt. With
        // retryCount 2, attempts is 3, attempt counts down 2, 1, 0 inside the loop, and
        // currentAttempt runs 1, 2, 3.
        int retryCount = cachedEntry instanceof RetryableEntry ? ((RetryableEntry) cachedEntry).retryCount : 0;
        int attempts = retryCount + 1;
        // The session id is read once before the loop, so any invalidation names the session that
        // was current when the exchange began.
        String sessionId = this.userSession.sessionId;
        int attempt = attempts;
        while (attempt > 0) {
            attempt--;
            int currentAttempt = attempts - attempt;
            ServerResponse serverResponse = null;
            Exception error = null;
            try {
                serverResponse = callServer(requestMessage, cachedEntry, stopwatch, currentAttempt);
                Object payload = serverResponse.response.getPayload();
                // An invalid-session error invalidates the user session, but the reply is still
                // handled below like any other error reply.
                if ((payload instanceof ErrorResponse) && ViewFinder.isInvalidSessionError(ViewFinder.toErrorResult((ErrorResponse) payload))) {
                    stopwatch.logger.info(stopwatch.formatMessage("Invalid session response received inside ObjectExchangeClient"));
                    this.userSession.invalidate(sessionId, ViewFinder.toErrorResult((ErrorResponse) payload).getMessage());
                }
                // The reply is returned at once unless it is an error for a RetryableEntry with
                // retryOnError set and attempts remain; on the last attempt even an error reply is
                // returned.
                if (!(serverResponse.response.getPayload() instanceof ErrorResponse) || !(cachedEntry instanceof RetryableEntry) || !((RetryableEntry) cachedEntry).retryOnError || attempt == 0) {
                    return serverResponse;
                }
            } catch (Exception e) {
                error = e;
                // Exceptions are retried like error replies, but the exception from the last
                // attempt propagates.
                if (attempt == 0) {
                    throw e;
                }
            }
            // With no exception, control got here from an error reply, which is turned into a
            // RemoteError for the warning log.
            if (error == null) {
                error = ViewFinder.toErrorResult((ErrorResponse) serverResponse.response.getPayload());
            }
            stopwatch.logger.warn(stopwatch.formatMessage("Error occurred during request execution. Server call will be repeated '%s' times", attempt), error);
            // the pause grows with every attempt
            long delay = currentAttempt * 1000L;
            try {
                Thread.sleep(delay);
            } catch (InterruptedException interrupted) {
                // An interrupt cuts the pause short and restores the thread's interrupt flag; the
                // next attempt still runs.
                Thread.currentThread().interrupt();
            }
        }
        // Reached only when attempts is zero or less, which happens with a negative retryCount;
        // otherwise the last attempt either returns or throws.
        throw new IllegalStateException("Illegal implementation. Server execution must be terminated with #loadFromServer(requestMessage, logger) or with exception throws after reaching retries limit");
    }

    public final MessageCache getCacheHandler(CachedEntry cachedEntry) {
        // Only a ResourceTemplate carries its own mode; any other entry uses TIMEOUT.
        CacheMode mode = cachedEntry instanceof ResourceTemplate ? ((ResourceTemplate) cachedEntry).mode : CacheMode.TIMEOUT;
        MessageCache result = this.cacheHandlers.get(mode);
        if (result == null) {
            result = this.cacheHandler;
        }
        return result;
    }

    @SneakyThrows
    public final ServerResponse callServer(MessageImpl message, CachedEntry cachedEntry, Stopwatch stopwatch, int taskIndex) {
        Preconditions.checkNotNull(this.serializer, "serializer isn't defined!", new Object[0]);
        Preconditions.checkNotNull(this.protocolVersion, "protocolVersion isn't defined!", new Object[0]);
        MessageChannel channel = null;
        try {
            stopwatch.logger.info(stopwatch.formatMessage("Call server start"));
            // The checkpoint name carries the attempt index, and the same name is read back for
            // the elapsed time logged below, so attempts don't share a timer.
            stopwatch.addCheckpoint("callServer" + taskIndex);
            Object[] objArr = new Object[2];
            channel = buildRequestConfig(cachedEntry);
            channel.writeMessage(message);
            // The whole reply packet is held in memory; its bytes are both deserialized here and
            // kept in the ServerResponse so exchange can save them to the cache.
            byte[] packet = channel.readPacket();
            objArr[0] = Integer.valueOf(packet.length);
            objArr[1] = Long.valueOf(stopwatch.elapsedSince("callServer" + taskIndex));
            stopwatch.logger.info(stopwatch.formatMessage("Call server end. Bytes: '%d', Time: '%d'", objArr));
            stopwatch.logger.info(stopwatch.formatMessage("Deserializing message..."));
            return new ServerResponse(ViewFinder.decompressPayload(MessageChannel.readMessage(new ByteArrayInputStream(packet), channel.serializer, channel.version, channel.ready), this.objectSerializer, stopwatch), packet);
        } catch (IOException e) {
            // I/O failures are converted by the connector. Any other throwable goes through
            // Throwables.propagate, which rethrows unchecked ones as is and wraps checked ones in
            // RuntimeException.
            throw this.connector.wrapIOException(e, e.getMessage());
        } catch (Throwable th) {
            throw Throwables.propagate(th);
        } finally {
            // The channel is closed on success and failure alike; it is still null only when the
            // failure came before buildRequestConfig returned.
            if (channel != null) {
                channel.close();
            }
        }
    }
}
