/*
 * Runs one deferred action chosen by kind, casting target and arg to the types that branch needs,
 * so a mismatched pair fails with ClassCastException. Kind 0 marks a use case inactive. Kind 1
 * passes an inner future's outcome to a worker's future under the worker's lock. Kinds 2, 4 and 5
 * hand arg to a registry, a listener or a session. Kind 3 and any value not listed do nothing.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * The other roles of DispatchRunnable (CameraX's use-case registry and capture session, WorkManager's
 * constraint tracking worker, two event-listener registrations), library internals whose types or
 * members no class holds.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object arg;

    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                UseCaseController useCaseController = (UseCaseController) this.target;
                String useCaseId = (String) this.arg;
                useCaseController.logMessage("Use case " + useCaseId + " INACTIVE", null);
                // Entries are keyed by use case id. A matching entry is always marked inactive but
                // removed only when it is not retained. updateState runs even when the id is
                // absent.
                LinkedHashMap entries = useCaseController.registry.entries;
                if (entries.containsKey(useCaseId)) {
                    UseCaseRegistry.Entry entry = (UseCaseRegistry.Entry) entries.get(useCaseId);
                    entry.active = false;
                    if (!entry.retained) {
                        entries.remove(useCaseId);
                    }
                }
                useCaseController.updateState();
                return;
            }
            case 1: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                PendingFuture innerFuture = (PendingFuture) this.arg;
                Intrinsics.checkNotNullParameter("this$0", worker);
                Intrinsics.checkNotNullParameter("$innerFuture", innerFuture);
                // Holding worker.q: when worker.r is set, s completes with Retry and innerFuture
                // is ignored; otherwise s follows innerFuture through setFuture.
                synchronized (worker.q) {
                    if (worker.r) {
                        SettableFuture<ListenableWorker.Result> future = worker.s;
                        Intrinsics.checkNotNullExpressionValue("future", future);
                        String tag = TrackingTag.TAG;
                        future.set(new ListenableWorker.Result.Retry());
                    } else {
                        worker.s.setFuture(innerFuture);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            }
            case 2:
                ((EventDispatcher) this.target).registry.add((EventDispatcher.Listener) this.arg);
                return;
            case 4:
                ((EventHub.Listener) this.target).onEvent((EventHub.Event) this.arg);
                return;
            case 5: {
                SessionOwner sessionOwner = (SessionOwner) this.target;
                // requireNonNull throws NullPointerException when the owner has no session, before
                // anything is forwarded.
                Objects.requireNonNull(sessionOwner.session);
                sessionOwner.session.onSessionReady((CaptureSession) this.arg);
                return;
            }
        }
    }
}
