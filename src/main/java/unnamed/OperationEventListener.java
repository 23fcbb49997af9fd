/*
 * A single callback; which bundle entries are present depends on the event.
 */
package unnamed;

import android.os.Bundle;

/**
 * Listener of the operation frame's events; the bundle carries the event's data (step id, error
 * message, received OTP).
 */
public interface OperationEventListener {
    void onEvent(FrameEvent event, Bundle bundle);
}
