/*
 * Queues actions in order and runs them on the attached fragment only while its view lifecycle is
 * at least STARTED. onStart drains the queue, and onDestroy detaches the screen.
 */
package unnamed;

import java.util.ArrayDeque;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs actions against the bound screen: at once while its view is started, otherwise when the view
 * of the screen bound next starts. Called on the main thread.
 */
public final class ScreenNavigator<F extends Fragment> implements DefaultLifecycleObserver {
    private final ArrayDeque<Function1<? super F, Unit>> pending = new ArrayDeque<>();
    private F screen;
    private Lifecycle lifecycle;

    public void attach(F fragment) {
        screen = fragment;
        // getViewLifecycleOwner throws when the fragment has no view, so attach must be called
        // once the view exists.
        lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        lifecycle.addObserver(this);
    }

    public void navigate(Function1<? super F, Unit> action) {
        pending.add(action);
        runPending();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        runPending();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        // When an older view is destroyed after a newer attach, the newer screen stays bound; only
        // the current lifecycle clears it.
        if (owner.getLifecycle() == lifecycle) {
            screen = null;
            lifecycle = null;
        }
    }

    private void runPending() {
        while (screen != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) && !pending.isEmpty()) {
            // Polling before invoking means an action that calls navigate again only adds to the
            // queue, and the new action runs in this same loop.
            pending.poll().invoke(screen);
        }
    }
}
