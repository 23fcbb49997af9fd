/*
 * Both constructors forward straight to AppException, one also recording a cause.
 */
package unnamed;

/**
 * An application error with a text for the user.
 */
public class BaseException extends AppException {

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
