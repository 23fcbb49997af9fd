/*
 * Adds nothing to RemoteErrorException; the type alone sets a business error apart from other
 * remote errors.
 */
package unnamed;

/**
 * A business error reported by the server, with the text to show the user.
 */
public final class BusinessErrorException extends RemoteErrorException {

    public BusinessErrorException(String errorCode, String id, String message, Throwable cause) {
        super(errorCode, id, message, cause);
    }
}
