/*
 * Chooses what a failed value does to the bound model.
 */
package unnamed;

/**
 * What a value that failed conversion or validation leaves in the model: BIND stores it as it is,
 * SKIP leaves the model field untouched, NULL stores null.
 */
public enum FailurePolicy {
    BIND,
    SKIP,
    NULL
}
