/*
 * Unchecked exception with a message only.
 */
package unnamed;

/**
 * A field on a path that the object does not have.
 */
public class FieldAccessException extends RuntimeException {
    public FieldAccessException(String message) {
        super(message);
    }
}
