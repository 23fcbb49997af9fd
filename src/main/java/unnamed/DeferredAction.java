/*
 * Runnable that switches on kind to run one deferred task, casting target to whatever type that
 * kind expects. A kind paired with a target of another type fails with ClassCastException only
 * when run. The tasks cover view relayout, camera processor hand-off, lifecycle pause and stop,
 * profile writing, failure reporting and controller deactivation.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.profileinstaller.ProfileInstaller;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class DeferredAction implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int i = BottomAppBar.F0;
                ((View) this.target).requestLayout();
                return;
            case 1:
                androidx.camera.core.c processor = (androidx.camera.core.c) this.target;
                // H and G are updated while holding the F monitor, so code that also locks F sees
                // them change together, and the pending item is passed to e before the lock is
                // released.
                synchronized (processor.F) {
                    processor.H = null;
                    androidx.camera.core.d pending = processor.G;
                    if (pending != null) {
                        processor.G = null;
                        processor.e(pending);
                    }
                }
                return;
            case 2:
                AppLifecycleMonitor monitor = (AppLifecycleMonitor) this.target;
                Intrinsics.f("this$0", monitor);
                int resumed = monitor.resumedCount;
                LifecycleTracker lifecycle = monitor.registry;
                // ON_PAUSE goes out only when resumedCount is zero; ON_STOP then follows only if
                // startedCount is also zero and a pause has been sent.
                if (resumed == 0) {
                    monitor.pauseSent = true;
                    lifecycle.handleEvent(LifecycleBase.LifecycleEvent.ON_PAUSE);
                }
                if (monitor.startedCount == 0 && monitor.pauseSent) {
                    lifecycle.handleEvent(LifecycleBase.LifecycleEvent.ON_STOP);
                    monitor.stopSent = true;
                    return;
                }
                return;
            case 3:
                DirectExecutor executor = new DirectExecutor();
                ProfileInstaller.DiagnosticsCallback diagnostics = ProfileInstaller.EMPTY_DIAGNOSTICS;
                // Writes the profile on a DirectExecutor with the empty diagnostics callback.
                ProfileInstaller.writeProfile((Context) this.target, executor, diagnostics, false);
                return;
            case 4:
                ((FutureException) this.target).report();
                return;
            default:
                ((StateController) this.target).setActive(false);
                return;
        }
    }
}
