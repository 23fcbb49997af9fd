/*
 * Carries no data beyond the choice between its two constants.
 */
package unnamed;

/**
 * Whether a web view shows its progress panel while a page loads.
 */
public enum LoadingMode {
    WITH_PROGRESS,
    WITHOUT_PROGRESS
}
