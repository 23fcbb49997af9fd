/*
 * Plain constants without fields; callers tell failures apart only by the constant, with no
 * message or details attached.
 */
package unnamed;

/**
 * Why a Mir Pay operation on a card did not finish.
 */
public enum PayErrorCode {
    CANCELLED,
    SDK_UPDATE_REQUIRED,
    APP_UPDATE_REQUIRED,
    SETUP_NOT_COMPLETE,
    NOT_SUPPORTED_CARD,
    REJECTED_BY_ISSUER,
    SDK_WRONG_VERSION,
    SECURITY_ISSUE,
    INTERNAL_ERROR,
    ACCESS_DENIED,
    CONFLICT_DATA,
    REMOTE_ERROR,
    INVALID_DATA,
    CARD_EXPIRED,
    DISCONNECTED
}
