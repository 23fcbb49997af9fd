package unnamed;

/**
 * Stands in for the Mir Pay SDK's tokenization error (the SDK is served by no registry): a message,
 * the SDK's status code and the cause.
 */
public final class TokenizationException extends Exception {
    public final ServiceStatus.ServiceStatusCode errorType;

    public TokenizationException(String message, ServiceStatus.ServiceStatusCode errorType, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }
}
