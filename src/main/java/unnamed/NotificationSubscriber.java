/*
 * Forwards notification events to an ActionCallback, holding them back until release is called.
 * subscribe adds the one shared BundleListener to the notification service's per-event listener
 * lists, and unsubscribe removes it again. Before release, each received bundle only records its
 * event in pendingEvents and sets pending. release clears that set and invokes the sink once if
 * anything arrived; after that, every bundle received invokes the sink straight away.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.belnovia.dbo.client.android.broadcast.NotificationEvent;

public final class NotificationSubscriber {

    /**
     * The events whose listener lists subscribe and unsubscribe add to and remove from.
     */
    public final Iterable<NotificationEvent> events;
    /**
     * Insertion order is kept and a repeated event is stored only once while delivery is held
     * back.
     */
    public final LinkedHashSet<NotificationEvent> pendingEvents = new LinkedHashSet<>();
    public final BundleListener listener = new BundleListener();
    public final ActionCallback sink;
    @TypedExtraAnnotation
    private NotificationService notificationService;
    public boolean released;
    public volatile boolean pending;

    public NotificationSubscriber(ActionCallback sink, List events) {
        InjectionHelper.injectInstance(this, NotificationSubscriber.class, this);
        this.events = events;
        this.sink = sink;
    }

    public final void subscribe() {
        for (NotificationEvent event : events) {
            NotificationService notificationService = this.notificationService;
            BundleListener listener = this.listener;
            // Locking the service makes the get-or-create step atomic across subscribe calls, so
            // two subscribers adding the first listener for one event cannot each create a list
            // and lose one of them.
            synchronized (notificationService) {
                List listeners = (List) notificationService.listeners.get(event);
                if (listeners != null) {
                    listeners.add(listener);
                } else {
                    // CopyOnWriteArrayList lets the list be iterated while listeners are being
                    // added or removed.
                    CopyOnWriteArrayList newListeners = new CopyOnWriteArrayList<>();
                    newListeners.add(listener);
                    notificationService.listeners.put(event, newListeners);
                }
            }
        }
    }

    public final void unsubscribe() {
        for (NotificationEvent event : events) {
            List listeners = (List) notificationService.listeners.get(event);
            // An emptied list stays in the map; only this listener is removed from it.
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    public final void release() {
        // Set before pending is checked, so a bundle that reads released as true from this point
        // goes to the sink directly instead of to the pending set.
        released = true;
        if (pending) {
            Set<NotificationEvent> events;
            // Copying and clearing run under the subscriber's lock, the same lock onReceive holds
            // while adding, so a concurrent event lands either before the copy or after the clear.
            synchronized (this) {
                events = new LinkedHashSet<>(pendingEvents);
                pendingEvents.clear();
                pending = false;
            }
            sink.invoke();
        }
    }

    public final class BundleListener implements NotificationListener {

        @Override
        public final void onReceive(Bundle bundle) {
            // released is read once, before locking, and that single value decides both branches,
            // so each bundle is either stored or forwarded, never both.
            boolean previousReleased = released;
            synchronized (NotificationSubscriber.this) {
                if (!previousReleased) {
                    // A bundle without the key still sets pending, so release invokes the sink
                    // even when no event was recorded.
                    if (bundle.containsKey(NotificationConstants.KEY)) {
                        Object serializable;
                        if (bundle.containsKey(NotificationConstants.KEY)) {
                            serializable = bundle.getSerializable(NotificationConstants.KEY);
                        } else {
                            serializable = null;
                        }
                        pendingEvents.add((NotificationEvent) serializable);
                    }
                    pending = true;
                }
            }
            // After release, events are no longer collected and each bundle triggers the sink on
            // its own.
            if (previousReleased) {
                Object serializable;
                if (bundle.containsKey(NotificationConstants.KEY)) {
                    serializable = bundle.getSerializable(NotificationConstants.KEY);
                } else {
                    serializable = null;
                }
                Set<NotificationEvent> singletonOfEvent = Collections.singleton((NotificationEvent) serializable);
                sink.invoke();
            }
        }
    }
}
