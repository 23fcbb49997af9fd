/*
 * AppException subclass with message-only and message-plus-cause constructors. It adds no
 * behavior, so handlers tell it apart by its type.
 */
package unnamed;

/**
 * An application error that is handled without showing its message to the user.
 */
public class SilentException extends AppException {

    public SilentException(String message) {
        super(message);
    }

    public SilentException(String message, Throwable cause) {
        super(message, cause);
    }
}
