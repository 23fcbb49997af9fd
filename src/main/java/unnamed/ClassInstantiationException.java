/*
 * Unchecked, and keeps the original failure as its cause.
 */
package unnamed;

/**
 * A class named in a layout attribute could not be found or created.
 */
public class ClassInstantiationException extends RuntimeException {
    public ClassInstantiationException(String message, Throwable cause) {
        super(message, cause);
    }
}
