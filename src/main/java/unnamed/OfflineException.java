/*
 * A NetworkException subtype, so catch blocks for NetworkException also catch it.
 */
package unnamed;

/**
 * The device has no active network.
 */
public final class OfflineException extends NetworkException {

    public OfflineException(String message, Throwable cause) {
        super(message, cause);
    }
}
