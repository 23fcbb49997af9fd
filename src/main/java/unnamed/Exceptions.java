/*
 * Non-instantiable utility class that decides whether an error only reflects work that was
 * stopped.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.CancellationException;

public final class Exceptions {

    private Exceptions() {
    }

    /**
     * True when the error only tells that the work was stopped (interrupted or cancelled), here or
     * in one of its causes: there is nothing to tell the user.
     */
    public static boolean isIgnorable(Throwable throwable) {
        // Walks the cause chain and stops at a null cause or at a throwable that is its own cause.
        // For example, an IOException caused by a CancellationException returns true.
        for (Throwable t = throwable; t != null; t = (t.getCause() == t) ? null : t.getCause()) {
            if (t instanceof InterruptedException || t instanceof InterruptedIOException
                    || t instanceof CancellationException) {
                return true;
            }
        }
        // Also the result for a null throwable, because the loop never runs.
        return false;
    }
}
