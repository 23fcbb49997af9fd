/*
 * Every create overload funnels into build. build wraps the callback in a weak adapter, combines
 * it with the chosen decorators, makes the result cancellable and hides it behind a dynamic proxy
 * of SendListener. The overloads differ only in their decorators: none, a progress indicator, or a
 * progress indicator plus a refresh spinner. wrap takes another path for view models, with no weak
 * adapter and no proxy, only a composite of the callback and a TrackingListener.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvonix.messenger.support.CancellableSendListener;
import com.elvonix.messenger.weak.WeakSendListenerAdapter;
import com.google.common.base.Preconditions;
import com.welrotec.android.transport.messenger.EmptySendListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the send listener that a screen hands to the messenger: the callback gets its context
 * object while that is still alive, the progress indicator is shown for the time of the request, a
 * pull-to-refresh spinner stops when it starts, and every callback except the cancellation ones
 * runs on the main thread.
 */
public final class CallbackFactory {

    private CallbackFactory() {
    }

    public static <C, I, O> SendListener<I, O> create(WeakSendListener<C, I, O> callback, C contextObject) {
        return build(callback, contextObject, new ArrayList<SendListener<I, O>>());
    }

    public static <C, I, O> SendListener<I, O> create(WeakSendListener<C, I, O> callback, C contextObject, Setting progress) {
        List<SendListener<I, O>> decorators = new ArrayList<>();
        decorators.add(new ProgressListener<I, O>(progress));
        return build(callback, contextObject, decorators);
    }

    public static <C, I, O> SendListener<I, O> create(WeakSendListener<C, I, O> callback, C contextObject, Setting progress,
                                                      SwipeRefreshLayout refreshLayout) {
        List<SendListener<I, O>> decorators = new ArrayList<>();
        decorators.add(new ProgressListener<I, O>(progress));
        RefreshingSendListener<I, O> refreshing = new RefreshingSendListener<>();
        // The layout is held weakly, so a pending request does not keep a closed screen's views
        // alive.
        refreshing.refreshLayoutRef = new WeakReference<>(refreshLayout);
        decorators.add(refreshing);
        return build(callback, contextObject, decorators);
    }

    /**
     * A view model's request: the progress panel of its screen shows while the request runs, and the
     * error's message goes to the screen (kept until one is attached).
     */
    public static <I, O> SendListener<I, O> wrap(SendListener<I, O> callback, RequestProgressTracker tracker,
                                                 PendingMessageHolder messages) {
        TrackingListener<I, O> tracking = new TrackingListener<>(tracker, messages);
        SendListener<I, O> listener = new SendListeners.Composite<>(callback, Collections.singletonList(tracking));
        // Set only after the composite exists, because the tracker must receive the whole
        // listener. It is in place before any onStart can run.
        tracking.listener = listener;
        return listener;
    }

    @SuppressWarnings("unchecked")
    private static <C, I, O> SendListener<I, O> build(WeakSendListener<C, I, O> callback, C contextObject,
                                                     List<SendListener<I, O>> decorators) {
        // A null callback fails here with this message, before anything is wrapped.
        Preconditions.checkNotNull(callback, "send listener delegate must be not null!");
        WeakSendListenerAdapter<C, I, O> adapter = new WeakSendListenerAdapter<>(callback, contextObject);
        CancellableSendListener<I, O> cancellable =
                new CancellableSendListener<>(new SendListeners.Composite<>(adapter, decorators));
        // The proxy implements SendListener through ListenerProxy, which receives the cancellable
        // listener and the method names isCancelled and cancel to handle apart from the other
        // calls.
        return (SendListener<I, O>) Proxy.newProxyInstance(SendListener.class.getClassLoader(),
                new Class[]{SendListener.class},
                new ListenerProxy(cancellable, "isCancelled", "cancel"));
    }

    /**
     * Shows the progress indicator when the request starts and hides it when it ends; the
     * indicator is held weakly.
     */
    public static final class ProgressListener<I, O> extends EmptySendListener<I, O> {

        public final WeakReference<Setting> progressRef;

        public ProgressListener(Setting progress) {
            // A null indicator fails here, not when the request starts.
            Preconditions.checkNotNull(progress, "progress must be not null!");
            this.progressRef = new WeakReference<>(progress);
        }

        @Override
        public void onStart() {
            Setting progress = progressRef.get();
            // The indicator may already have been collected along with its screen; in that case
            // nothing is shown.
            if (progress != null) {
                progress.show();
            }
        }

        @Override
        public void onFinish(boolean isStopped) {
            Setting progress = progressRef.get();
            if (progress != null) {
                progress.hide();
            }
        }
    }

    /**
     * Registers the whole listener with the tracker while its request runs and hands the error's
     * message to the screen.
     */
    public static final class TrackingListener<I, O> extends EmptySendListener<I, O> {

        public final RequestProgressTracker tracker;
        public final PendingMessageHolder messages;
        public SendListener<I, O> listener;

        public TrackingListener(RequestProgressTracker tracker, PendingMessageHolder messages) {
            this.tracker = tracker;
            this.messages = messages;
        }

        @Override
        public void onStart() {
            // Registers the composite held in listener, not this decorator, so the tracker holds
            // the same listener the caller uses.
            tracker.add(listener);
        }

        @Override
        public void onError(I request, Throwable throwable) {
            // Only the message text is passed on, and Throwable.getMessage may return null.
            messages.showMessage(throwable.getMessage());
        }

        @Override
        public void onFinish(boolean isStopped) {
            // Removed on every ending, so a failed or stopped request also leaves the tracker.
            tracker.remove(listener);
        }
    }
}
