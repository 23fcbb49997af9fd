/*
 * Unchecked exception that only passes a message and a cause on to RuntimeException.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
