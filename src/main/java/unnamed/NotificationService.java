/*
 * Maps each event to its listeners in a ConcurrentHashMap, and post looks the event up by
 * equality.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-app notification bus: listeners by event, each called with the bundle posted for its event.
 */
public final class NotificationService {

    public final ConcurrentHashMap<Object, List<NotificationListener>> listeners = new ConcurrentHashMap<>();

    public final void post(Object event, Bundle bundle) {
        List<NotificationListener> eventListeners = listeners.get(event);
        if (eventListeners != null) {
            for (NotificationListener listener : eventListeners) {
                // Listeners run synchronously on the posting thread, in list order, and all
                // receive the same bundle; an event with no entry reaches no one.
                listener.onReceive(bundle);
            }
        }
    }
}
