/*
 * Tells a tap target whether a tap came soon after the previous one, by setting its quickRepeat
 * flag around each onTap call based on the time of the previous release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;


public final class DoubleTapListener implements View.OnTouchListener {

    public DoubleTapListener(TapTarget host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        TapTarget host = this.host;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long diff = System.currentTimeMillis() - host.lastTapTime;
            // A gap outside 0 to 300 ms, including a negative one after a clock change, clears the
            // flag before onTap. For example, releases 200 ms apart leave it true, while releases
            // 500 ms apart clear it.
            if (!(diff >= 0 && diff <= 300)) {
                host.quickRepeat = false;
            }
            host.onTap();
            // Set after onTap, so the next tap counts as a repeat unless its own gap clears the
            // flag.
            host.quickRepeat = true;
            host.lastTapTime = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public final TapTarget host;
}
