/*
 * Thin wrapper that passes each request and its listener to the messenger's sendWithDefaults.
 */
package unnamed;

/**
 * Sends the page requests of a list screen through the messenger, with the default send
 * parameters.
 */
public final class HistoryRequestSender {
    public final Messenger sender;

    public HistoryRequestSender(Messenger sender) {
        this.sender = sender;
    }

    public void send(Object request, SendListener listener) {
        sender.sendWithDefaults(request, listener);
    }
}
