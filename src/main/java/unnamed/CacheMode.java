/*
 * Has a single constant, TIMEOUT.
 */
package unnamed;

/**
 * How a cached answer is kept.
 */
public enum CacheMode {
    TIMEOUT
}
