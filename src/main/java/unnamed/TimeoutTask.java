/*
 * Runnable that handles one of two timeouts, chosen by kind: 0 force-releases a held
 * WakeLockHolder, and any other value fails a PendingResult with an IOException carrying TIMEOUT.
 * The target is stored untyped and cast according to kind, so kind and target must match.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class TimeoutTask implements Runnable {
    public final int kind;

    public TimeoutTask(int kind, Object runnable) {
        this.kind = kind;
        this.type = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WakeLockHolder wakeLock = (WakeLockHolder) type;
                // Runs under the holder's lock so that the held check and the release happen
                // together.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        String sb = String.valueOf(wakeLock.tag);
                        // An empty tag logs only the suffix text.
                        Log.e("WakeLock", sb.length() != 0 ? sb.concat(" ** IS FORCE-RELEASED ON TIMEOUT **") : new String(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseAll();
                        if (wakeLock.isHeld()) {
                            // If releaseAll leaves it held, refCount is forced to 1 so that a
                            // single release call drops it.
                            wakeLock.refCount = 1;
                            wakeLock.release();
                            return;
                        }
                        return;
                    }
                    return;
                }
            // Case 0 always returns inside its synchronized block, so it never falls through to
            // this branch.
            default:
                PendingResult pendingResult = (PendingResult) type;
                IOException iOException = new IOException("TIMEOUT");
                // Logs only when this call set the exception; a result that has already completed
                // is left alone.
                if (pendingResult.trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
        }
    }

    public final Object type;
}
