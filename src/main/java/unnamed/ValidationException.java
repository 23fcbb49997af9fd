package unnamed;

/**
 * The message must not be null, because toString is called on it. The result holds the errors
 * that made the values invalid.
 */
public final class ValidationException extends RuntimeException {

    public final ValidationResult result;

    public ValidationException(String message) {
        this(message, null);
    }

    public ValidationException(String message, ValidationResult result) {
        super(message.toString());
        this.result = result;
    }
}
