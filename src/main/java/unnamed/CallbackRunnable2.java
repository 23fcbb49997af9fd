/*
 * Runnable that carries out one of several deferred actions, chosen by an integer type, with two
 * untyped arguments that each branch casts to what it needs. Types 0 and 3 pass a configured
 * capture session or a retrieved typeface to a callback. Type 1 tells every listener in a list the
 * tracker's current state. Type 2 builds a SurfaceTexture-backed Surface for an output request.
 * Type 4 unregisters a session under the tracker lock and then fires the close callbacks. Any
 * other type completes a future from a task unless the task was cancelled.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.List;
import java.util.Objects;

public final class CallbackRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Every value above 4 falls to the last branch, so arg1 and arg2
     * must be the types that branch casts to, or run throws ClassCastException.
     */
    public final int type;
    public final Object arg1;
    public final Object arg2;

    public CallbackRunnable2(int i, Object obj, Object obj2) {
        this.type = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            ((CameraCallbacks.SessionHolder) this.arg1).callback.onConfigured((CameraCaptureSession) this.arg2);
        } else if (i == 1) {
            List list = (List) this.arg1;
            Intrinsics.checkParameterNotNull("$listenersList", list);
            ConstraintTracker this$0 = (ConstraintTracker) this.arg2;
            Intrinsics.checkParameterNotNull("this$0", this$0);
            for (ConstraintListener listener : (List<ConstraintListener>) list) {
                listener.onConstraintChanged(this$0.currentState);
            }
        } else if (i == 2) {
            SnapshotRequest this$02 = (SnapshotRequest) this.arg1;
            // The pending count goes up before the texture and surface are set up.
            ++this$02.pending;
            TextureController textureController = this$02.textureController;
            textureController.prepare(true);
            textureController.bind();
            SurfaceTexture surfaceTexture = new SurfaceTexture(textureController.textureId);
            OutputSurfaceRequest glView = (OutputSurfaceRequest) this.arg2;
            // The buffer size comes from the requested resolution and is set before the Surface
            // wraps the texture, so frames are produced at that size.
            surfaceTexture.setDefaultBufferSize(glView.resolution.getWidth(), glView.resolution.getHeight());
            Surface surface = new Surface(surfaceTexture);
            TextureFrameListener frameListener = new TextureFrameListener(this$02, surfaceTexture, surface);
            glView.provideSurface(surface, this$02.executor, frameListener);
            surfaceTexture.setOnFrameAvailableListener(this$02, this$02.handler);
        } else if (i == 3) {
            ((ResourcesCompat.FontCallback) this.arg1).onFontRetrieved((Typeface) this.arg2);
        } else if (i == 4) {
            SessionRegistrar run = (SessionRegistrar) this.arg1;
            CaptureSession session = (CaptureSession) this.arg2;
            SessionTracker sessionTracker = run.tracker;
            // Both sets are edited while holding the tracker's lock. The close callbacks run only
            // after the lock is released.
            synchronized (sessionTracker.lock) {
                sessionTracker.active.remove(run);
                sessionTracker.pending.remove(run);
            }
            run.onSessionClosed(session);
            Objects.requireNonNull(run.delegate);
            run.delegate.onClosed(session);
        } else {
            CompletionTask task = (CompletionTask) this.arg1;
            SettableFuture holder = (SettableFuture) this.arg2;
            // If the task's holder already holds a Cancelled outcome, the source is never created
            // and the future is cancelled instead.
            if (!(task.holder.value instanceof Outcomes.Cancelled)) {
                holder.setFuture(task.source.create());
            } else {
                holder.cancel(true);
            }
        }

        return;
    }
}
