/*
 * NetworkException built from a message and an underlying cause.
 */
package unnamed;

public final class WrappedException extends NetworkException {
    public WrappedException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }

}
