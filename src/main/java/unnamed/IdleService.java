/*
 * Pairs the idle timer with the view tracker. It has no behaviour of its own, and both references
 * are fixed at construction.
 */
package unnamed;

import android.view.View;

/**
 * Idle tracking of the navigation activities: the timer that user interaction restarts and the
 * tracker attached to each window's views.
 */
public final class IdleService {

    public final ViewTracker viewTracker;

    public final Timer idleTimer;

    public IdleService(ViewTracker viewTracker, Timer idleTimer) {
        this.viewTracker = viewTracker;
        this.idleTimer = idleTimer;
    }

    /**
     * Tracker attached to the root view of a window whenever its content changes.
     */
    public interface ViewTracker {

        void attach(View view);
    }
}
