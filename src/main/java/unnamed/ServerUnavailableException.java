/*
 * NetworkException subclass that carries only a message.
 */
package unnamed;

/**
 * The server answered HTTP 503.
 */
public final class ServerUnavailableException extends NetworkException {

    public ServerUnavailableException(String message) {
        super(message);
    }
}
