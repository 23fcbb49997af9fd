/*
 * Runnable that performs one of four small jobs chosen by taskId, casting payload and callback to
 * the types each job needs. Id 0 reports whether a camera's repeating session is attached. Id 1
 * applies a thread priority and an optional StrictMode policy, then runs the callback. Id 2
 * removes an operation from a controller's pending and running collections. Any other id stamps or
 * clears view tags. A payload or callback of the wrong type for the id throws ClassCastException.
 */
package unnamed;

import android.os.StrictMode;
import android.view.View;

public final class TaskRunner implements Runnable {

    public final int taskId;

    public final Object payload;

    public final Object callback;

    public TaskRunner(int taskId, Object payload, Object callback) {
        this.taskId = taskId;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int index = 0;
        switch (this.taskId) {

            case 0:
                CameraImpl camera = (CameraImpl) this.payload;
                RepeatingSession session = camera.repeatingSession;
                Completer.ResultCallback completer = (Completer.ResultCallback) this.callback;
                // With no repeating session the completer is given false rather than left unset.
                if (session == null) {
                    completer.set(false);
                    return;
                }
                String sessionId = CameraImpl.getSessionId(session);
                completer.set(camera.attachState.isAttached(sessionId));
                return;

            case 1:
                ThreadConfig config = (ThreadConfig) this.payload;
                // The priority and policy apply to the thread calling run, so they are set before
                // the wrapped callback runs on that same thread.
                android.os.Process.setThreadPriority(config.threadPriority);
                StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) this.callback).run();
                return;

            case 2:
                EffectsController controller = (EffectsController) this.payload;
                Preconditions.checkNotNull("this$0", controller);
                EffectsController.Operation operation = (EffectsController.Operation) callback;
                Preconditions.checkNotNull("$operation", operation);
                // The operation is removed from both the pending and the running collection.
                controller.pendingOperations.remove(operation);
                controller.runningOperations.remove(operation);
                return;

            default:
                // When transition.p is not -1, every view is tagged under p with the current
                // System.nanoTime. When transition.q is not -1, every view's tag under q is
                // cleared to null.
                androidx.constraintlayout.motion.widget.c transition = (androidx.constraintlayout.motion.widget.c) this.payload;
                int setTagId = transition.p;
                View[] views = (View[]) this.callback;

                if (setTagId != -1) {
                    for (View view : views) {
                        view.setTag(transition.p, System.nanoTime());
                    }
                }

                if (transition.q != -1) {
                    int length = views.length;
                    index = 0;

                    for (; index < length; ++index) {
                        View view = views[index];
                        view.setTag(transition.q, null);
                    }
                }
        }
    }
}
