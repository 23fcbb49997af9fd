/*
 * The repeater runs the callback and then posts itself again on a handler bound to the given
 * looper, so every run happens on that looper's thread until stop() removes the pending post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the callback on the looper every delayMillis while started: the first run comes delayMillis
 * after start(), stop() cancels the next one.
 */
public final class TimeoutHandler {

    public final Runnable callback;

    public final long delayMillis;

    public final Handler handler;

    public final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            callback.run();
            // Reposting after the callback means each period counts from the end of the previous
            // run, and a callback that throws skips this repost.
            handler.postDelayed(this, delayMillis);
        }
    };

    public TimeoutHandler(Runnable callback, long delayMillis, Looper looper) {
        this.callback = callback;
        this.delayMillis = delayMillis;
        this.handler = new Handler(looper);
    }

    public final void start() {
        // A second start does not add a second chain of runs.
        handler.removeCallbacks(repeater);
        handler.postDelayed(repeater, delayMillis);
    }

    public final void stop() {
        handler.removeCallbacks(repeater);
    }
}
