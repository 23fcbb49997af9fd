/*
 * A single-method callback whose bundle is the one passed to NotificationService.post for the
 * event.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receiver of in-app notifications posted through {@link NotificationService}.
 */
public interface NotificationListener {
    void onReceive(Bundle bundle);
}
