/*
 * Unchecked application exception that can carry a message and a cause; the no-argument form has
 * neither.
 */
package unnamed;

public class AppException extends RuntimeException {

    public AppException() {
        // No code required
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

}
