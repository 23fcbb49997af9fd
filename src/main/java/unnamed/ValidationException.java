package unnamed;

/**
 * The message must not be null, because toString is called on it.
 */
public final class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message.toString());
    }
}
