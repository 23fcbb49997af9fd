/*
 * Passes the message and cause to NetworkException exactly as given.
 */
package unnamed;

/**
 * A connection failure of no known kind.
 */
public final class UnknownException extends NetworkException {

    public UnknownException(String message, Throwable cause) {
        super(message, cause);
    }
}
