/*
 * A checked exception, so callers must catch or declare it; it keeps the underlying cause.
 */
package unnamed;

/**
 * A wallet request that could not be written as JSON.
 */
public final class RequestSerializationException extends Exception {

    public RequestSerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
