/*
 * An unchecked exception carrying only a message, so reflection lookups can fail without declaring
 * throws.
 */
package unnamed;

/**
 * Thrown when a field looked up by name through reflection is not declared.
 */
public class MissingFieldException extends RuntimeException {
    public MissingFieldException(String message) {
        super(message);
    }
}
