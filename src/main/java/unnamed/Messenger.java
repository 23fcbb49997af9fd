/*
 * Three ways to send a request: send with a listener and a CachedEntry, sendAndWait returning the
 * answer as T, and sendWithDefaults with a listener only.
 */
package unnamed;

/**
 * Sends requests to the server in the background and reports the answers to a {@link SendListener}.
 */
public interface Messenger {

    void send(Object request, SendListener sendListener, CachedEntry sendParams);

    <T> T sendAndWait(Object requestMeta, CachedEntry sendParams);

    void sendWithDefaults(Object requestMeta, SendListener sendListener);
}
