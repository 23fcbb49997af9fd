/*
 * Unchecked exception that carries a message and the cause it wraps.
 */
package unnamed;

public final class ClientRuntimeException extends RuntimeException {
    public ClientRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
