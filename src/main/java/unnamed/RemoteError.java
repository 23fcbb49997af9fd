/*
 * Base exception for server errors that carries a code and an id alongside the message.
 */
package unnamed;

/**
 * An error reported by the server: its code and id come with the message.
 */
public abstract class RemoteError extends AppException {

    public final String errorCode;
    public final String id;

    public RemoteError(String errorCode, String id, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.id = id;
    }

    /**
     * Abstract even though errorCode is stored, so each subclass decides which code it reports.
     */
    public abstract String getErrorCode();

    public String getId() {
        return id;
    }
}
