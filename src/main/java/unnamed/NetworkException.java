/*
 * An unchecked exception, with or without a cause. NetworkTimeoutException extends it, so catching
 * this class also catches timeouts.
 */
package unnamed;

/**
 * A failure of the connection to the server.
 */
public class NetworkException extends RuntimeException {

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
