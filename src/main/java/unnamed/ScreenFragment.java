package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public abstract class LifecycleAwareFragment extends BaseFragment implements ActionCallback {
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
    public final void onStart() {
        this.called = true;
        this.lifecycleHelper.unsubscribe();
    }

    @Override
    public final void onPause() {
        this.called = true;
        // Only resets the released flag. The actual release happens in onStop.
        this.lifecycleHelper.released = false;
    }

    @Override
    public final void onStop() {
        this.called = true;
        this.lifecycleHelper.release();
    }
}
