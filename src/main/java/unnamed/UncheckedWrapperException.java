/*
 * Unchecked exception built from either a message or a cause.
 */
package unnamed;

public final class UncheckedWrapperException extends RuntimeException {
    public UncheckedWrapperException(String message) {
        super(message);
    }

    public UncheckedWrapperException(Throwable cause) {
        super(cause);
    }

}
