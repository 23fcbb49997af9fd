/*
 * Tracks failed server responses and decides when the next request may go out. onResponseCode
 * resets the failure count on success-like codes, or raises it and sets a blocked-until time.
 * isRequestAllowed then compares the shared gate's clock with that time. Every instance built with
 * the default constructor reads time and jitter from the one RegistrationGate.sharedInstance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class BackoffPolicy2 {
    public static final long DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24L);
    public static final long MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    public final RegistrationGate config;
    public int failureCount;
    public long blockedUntil;

    public BackoffPolicy2() {
        if (Preconditions.DEFAULT == null) {
            Pattern pattern = RegistrationGate.PATTERN;
            Preconditions.DEFAULT = new Preconditions();
        }
        Preconditions preconditions = Preconditions.DEFAULT;
        // The gate is created on first construction and reused by later policies.
        if (RegistrationGate.sharedInstance == null) {
            RegistrationGate.sharedInstance = new RegistrationGate(preconditions);
        }
        config = RegistrationGate.sharedInstance;
    }

    /**
     * Checks if request is allowed at the moment
     */
    public final synchronized boolean isRequestAllowed() {
        // With no recorded failures blockedUntil is ignored, so a stale deadline left by a reset
        // cannot block requests.
        return failureCount == 0 || config.timeSource.currentTimeMillis() > blockedUntil;
    }

    /**
     * Handles response code
     */
    public final synchronized void onResponseCode(int code) {
        if (code >= 200 && code < 300
            || code == 401
            || code == 404
        ) {
            // drop failure count for success codes
            synchronized (this) {
                failureCount = 0;
            }
            return;
        }
        // we have an error response
        long delayMillis;
        synchronized (this) {
            failureCount++;
            // Example: a 503 after two earlier failures gives failureCount 3 and delay min(8 +
            // jitter, 1,800,000) ms. Codes such as 400 or 403 take the 24-hour delay instead.
            if (code == 429 || code >= 500 && code < 600) {
                // Server error or rate limiting, exponential back-off
                delayMillis = (long)Math.min(Math.pow(2, failureCount) + config.getJitter(), MAX_DELAY_MILLIS);
            } else {
                delayMillis = DEFAULT_DELAY_MILLIS;
            }
        }
        // The deadline counts from the gate's clock, the same source isRequestAllowed reads.
        blockedUntil = config.timeSource.currentTimeMillis() + delayMillis;
    }

}
