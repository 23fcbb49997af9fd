/*
 * save takes the raw bytes of an answer, while load and loadIfPresent take an outgoing MessageImpl
 * and return a Message. Every call also receives a CachedEntry and a Stopwatch.
 */
package unnamed;

import com.elvonix.messaging.MessageImpl;

/**
 * Keeps the raw answers of the server and gives them back as messages for the same request.
 */
public interface MessageCache {

    void save(byte[] bytes, CachedEntry entry, Stopwatch sw);

    Message load(MessageImpl outMsg, CachedEntry entry, Stopwatch sw);

    Message loadIfPresent(MessageImpl request, CachedEntry entry, Stopwatch sw);
}
