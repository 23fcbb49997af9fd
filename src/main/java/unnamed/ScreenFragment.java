/*
 * Each instance owns a NotificationSubscriber created in onCreate. It is subscribed there,
 * released on resume, unreleased on pause and unsubscribed on destroy. These lifecycle methods are
 * final, so subclasses cannot skip the steps, and lifecycleHelper stays null until onCreate runs.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

/**
 * A screen that is refreshed (through {@link #invoke()}) on the notification events named by its
 * {@link ScreenEvent}.
 */
public abstract class ScreenFragment extends Fragment implements ActionCallback {
    public NotificationSubscriber lifecycleHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The notification set is chosen by the runtime subclass, so each fragment type subscribes
        // to its own notifications.
        NotificationSubscriber notificationSubscriber = new NotificationSubscriber(this, (List) Arrays.asList(NotificationConstants.subscribedEvents(getClass())));
        this.lifecycleHelper = notificationSubscriber;
        notificationSubscriber.subscribe();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.lifecycleHelper.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only resets the released flag. Events that arrive until the next onResume are queued and
        // delivered then.
        this.lifecycleHelper.released = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unsubscribing on destroy stops further notifications from reaching a destroyed fragment.
        this.lifecycleHelper.unsubscribe();
    }
}
