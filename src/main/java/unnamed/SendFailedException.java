/*
 * Unchecked exception that keeps both the message and the underlying cause.
 */
package unnamed;

/**
 * The request could not be sent in the current session.
 */
public final class SendFailedException extends RuntimeException {

    public SendFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
