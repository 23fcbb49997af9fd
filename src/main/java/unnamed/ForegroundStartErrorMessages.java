/*
 * Returns the message of an exception raised when a foreground service is not allowed to start;
 * the message may be null.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundStartErrorMessages {
    public static String messageOf(final ForegroundServiceStartNotAllowedException ex) {
        return ex.getMessage();
    }
}
