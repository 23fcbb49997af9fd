package unnamed;

/**
 * Stands in for the Mir Pay SDK's service status (the SDK is served by no registry): the status
 * codes that StatusCodeMapper maps to the card screen's errors.
 */
public final class ServiceStatus {

    private ServiceStatus() {
    }

    public enum ServiceStatusCode {
        SETUP_NOT_COMPLETE,
        APP_UPDATE_REQUIRED,
        SDK_UPDATE_REQUIRED,
        SDK_WRONG_VERSION,
        SECURITY_ISSUE,
        ACCESS_DENIED,
        INTERNAL_ERROR,
        INVALID_DATA,
        CONFLICT_DATA,
        CARD_EXPIRED,
        NOT_SUPPORTED_CARD,
        REJECTED_BY_ISSUER,
        DISCONNECTED
    }
}
