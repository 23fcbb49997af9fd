/*
 * Builds the two keys from a suffix and this class through KeyBuilder, and reads a screen's
 * subscribed events from its ScreenEvent annotation. Builder posts its list of events, in order,
 * to the NotificationService held in the application's service registry.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.AndroidApplication;
import ru.belnovia.dbo.client.android.broadcast.NotificationEvent;

/**
 * Keys of the in-app notifications and the events a screen subscribes to.
 */
public final class NotificationConstants {

    /**
     * Key of the {@link NotificationEvent} in a notification's bundle.
     */
    public static final String KEY = KeyBuilder.build(".EVENT_KEY", NotificationConstants.class);

    public static final String ACTION = KeyBuilder.build(".NOTIFICATION_ACTION", NotificationConstants.class);

    private NotificationConstants() {
    }

    /**
     * Events named by the class's {@link ScreenEvent}; none when it has no such annotation.
     */
    public static NotificationEvent[] subscribedEvents(Class<?> type) {
        ScreenEvent screenEvent = type.getAnnotation(ScreenEvent.class);
        // Returns a fresh empty array rather than null, so callers can loop over the result
        // directly.
        return screenEvent != null ? screenEvent.value() : new NotificationEvent[0];
    }

    /**
     * Posts one notification per event to the application's {@link NotificationService}.
     */
    public static final class Builder {

        public final List<NotificationEvent> events = new ArrayList<>();

        public final void send() {
            // Looked up anew on every send.
            NotificationService service = AndroidApplication.getInstance().serviceRegistry.get(NotificationService.class);
            for (NotificationEvent event : events) {
                // Each event gets its own Bundle, and the event serves both as the bus key and as
                // the KEY entry, so a listener can tell which event arrived.
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY, event);
                service.post(event, bundle);
            }
        }
    }
}
