/*
 * A single Runnable that performs one of several deferred callbacks, chosen by kind, on whatever
 * thread runs it. The callbacks are: camera session closed, camera available, adding a session
 * listener, running a task with error forwarding, applying a pending operation's transition, or
 * handing a surface to a consumer. target and arg are cast per kind, so each kind must be paired
 * with the matching types or run throws ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;
import android.view.View;

public final class CallbackRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object arg;

    public CallbackRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraCallbacks.StateCallback) this.target).callback.onClosed((CameraCaptureSession) this.arg);
                return;
            case 1:
                ((CameraAvailability.Listener) this.target).callback.onCameraAvailable((String) this.arg);
                return;
            case 2:
                ((CameraSession) this.target).listeners.add((CameraSession.Listener) this.arg);
                return;
            // Kind 3 runs target as a task; any Exception it throws goes to the error handler of
            // the schedule request held in arg instead of propagating to the caller.
            case 3: {
                Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((ScheduledExecutorFactory.ScheduleRequest) ((ScheduledExecutorFactory.Callback) this.arg)).owner.onError(e);
                }
                return;
            }
            case 4: {
                OperationQueue queue = (OperationQueue) this.target;
                Intrinsics.checkNotNullParameter("this$0", queue);
                OperationQueue.Operation operation = (OperationQueue.PendingOperation) this.arg;
                Intrinsics.checkNotNullParameter("$operation", operation);
                // The callback applies only if the operation is still pending when this runs; an
                // operation removed from the queue in the meantime is skipped.
                if (queue.pendingOperations.contains(operation)) {
                    OperationQueue.Operation.Callback callback = operation.callback;
                    View view = operation.fragment.mView;
                    Intrinsics.checkNotNullExpressionValue("operation.fragment.mView", view);
                    callback.apply(view, queue.transition);
                }
                return;
            }
            // Any kind outside 0 to 4 lands here and hands arg, which must be a Surface, to the
            // consumer wrapped in a SurfaceResult.
            default:
                ((Consumer) this.target).accept(new SurfaceResult(4, (Surface) this.arg));
                return;
        }
    }
}
