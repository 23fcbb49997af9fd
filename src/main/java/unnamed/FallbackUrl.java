/*
 * Value holder that pairs a fallback URL with its delay.
 */
package unnamed;

/**
 * A step's fallback address and the delay, in milliseconds, after which it is used (null: none).
 */
public final class FallbackUrl {
    public final String url;
    /**
     * Boxed so that null can mean there is no delay.
     */
    public final Long delay;

    public FallbackUrl(String url, Long delay) {
        this.url = url;
        this.delay = delay;
    }
}
