/*
 * Drives its ticks with a Runnable that posts itself again on a Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks its listener every delay on the given looper from start until stop; the first tick comes
 * one delay after start.
 */
public final class RepeatingTimer {

    public final TickListener listener;
    public final long delay;
    public final Handler handler;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onTick();
            // The next tick is posted after the listener returns, so ticks come delay plus the
            // listener's run time apart: with delay 1000 and a 50 ms listener, about 1050 ms.
            handler.postDelayed(this, delay);
        }
    };

    public RepeatingTimer(TickListener listener, long delay, Looper looper) {
        this.listener = listener;
        this.delay = delay;
        this.handler = new Handler(looper);
    }

    public void start() {
        // Removing first makes start restart the countdown instead of adding a second chain of
        // ticks.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        // Called from inside onTick, this does not stop the timer, because the tick posts itself
        // again after the listener returns.
        handler.removeCallbacks(tick);
    }
}
