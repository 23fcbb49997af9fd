/*
 * Clock backed by Android's elapsed realtime since boot, which includes time spent asleep.
 */
package unnamed;

import android.os.SystemClock;

public final class SystemClockSource implements Clock {
    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
