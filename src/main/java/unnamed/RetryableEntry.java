/*
 * Adds a retry count and a retry-on-error flag, which default to 0 and false.
 */
package unnamed;

/**
 * Send parameters with the number of repeated server calls after a failure.
 */
public class RetryableEntry extends CachedEntry {

    public int retryCount;

    public boolean retryOnError;
}
