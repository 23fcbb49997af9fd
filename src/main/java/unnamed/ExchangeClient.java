/*
 * Interface that sends a request, together with a cache entry, callbacks and a stopwatch, and
 * returns the answer's payload.
 */
package unnamed;

/**
 * Sends a request to the server and returns the payload of the answer.
 */
public interface ExchangeClient {

    Object exchange(Object request, CachedEntry cachedEntry, MessengerImpl.ClientCallbacks callbacks, Stopwatch stopwatch);
}
