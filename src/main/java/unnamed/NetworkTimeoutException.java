/*
 * A subclass of NetworkException that always carries the underlying cause.
 */
package unnamed;

/**
 * The server did not answer in time.
 */
public final class NetworkTimeoutException extends NetworkException {

    public NetworkTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
