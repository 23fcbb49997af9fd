package unnamed;

/**
 * An error of the operation, with the code and text to show the user.
 */
public final class OperationException extends RuntimeException {

    public final String errorCode;
    public final String errorMessage;

    public OperationException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
