/*
 * Seven outcomes; besides SUCCESS and CANCELLED, they tell failure kinds apart.
 */
package unnamed;

/**
 * Outcome of the fingerprint reader screen, returned in its STATUS result extra.
 */
public enum FingerprintResult {
    SUCCESS,
    CANCELLED,
    ERROR,
    KEY_INVALID,
    DEACTIVATED,
    ABSENT_FINGERPRINT,
    UNRECOVERABLE
}
