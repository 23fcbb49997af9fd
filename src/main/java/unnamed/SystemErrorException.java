/*
 * Passes the server's error code, id, message and cause unchanged to RemoteErrorException.
 */
package unnamed;

/**
 * A system error reported by the server.
 */
public final class SystemErrorException extends RemoteErrorException {

    public SystemErrorException(String errorCode, String id, String message, Throwable cause) {
        super(errorCode, id, message, cause);
    }
}
