/*
 * Value object for a poll response that carries only the wait time in milliseconds, with equality
 * against any poll response by that value.
 */
package unnamed;

public final class LogResponseImpl extends PollResponse {
    public final long nextRequestWaitMillis;

    public LogResponseImpl(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PollResponse)) {
            return false;
        } else {
            // Compares through getWaitMillis, so any PollResponse with the same wait equals this
            // one, whatever its class.
            return this.nextRequestWaitMillis == ((PollResponse) other).getWaitMillis();
        }
    }

    @Override
    public final int hashCode() {
        long millis = this.nextRequestWaitMillis;
        // Folds the high 32 bits into the low ones, then xors 1000003; for example 5 gives 5 ^
        // 1000003 = 1000006.
        return (int) (millis >>> 32 ^ millis) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
