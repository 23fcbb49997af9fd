/*
 * Tracks a one-shot future tied to a camera capture session, and builds session-opening futures
 * that wait on existing sessions. When the adapter has a Camera2Capability plugin, the
 * initialization future comes from a MultiCallback over this controller. Otherwise the shared
 * Constants.DONE future is used. The capture callback settles the pending completer on the first
 * capture start, or cancels it when a capture sequence is aborted.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CaptureSessionController {
    public final Object lock;
    public final PendingFuture<Void> initFuture;
    public final boolean supported;
    public final CameraCaptureSession.CaptureCallback captureCallback;
    /**
     * Pending completer that both callback methods clear after acting, so a later start or abort
     * finds null and does nothing.
     */
    public AsyncResultHelper.AsyncResultSource<Void> completer;
    public boolean cancelled;

    public CaptureSessionController(final KeyStoreAdapter adapter) {
        this.lock = new Object();
        this.captureCallback = new CameraCaptureSession.CaptureCallback() {

            @Override
            public final void onCaptureSequenceAborted(final CameraCaptureSession session, int sequenceId) {
                final AsyncResultHelper.AsyncResultSource pending = completer;
                if (pending != null) {
                    pending.done = true;
                    final AsyncResultHelper.ResultFuture future = pending.future;
                    // The tag, future and cancellation references are dropped only when the
                    // delegate accepts the cancellation; the completer itself is cleared either
                    // way below.
                    if (future != null && future.delegate.cancel(true)) {
                        pending.tag = null;
                        pending.future = null;
                        pending.cancellationFuture = null;
                    }
                    completer = (AsyncResultHelper.AsyncResultSource) null;
                }
            }

            @Override
            public final void onCaptureStarted(final CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
                if (completer != null) {
                    // The first capture start completes the pending result with null, matching its
                    // Void type.
                    completer.set(null);
                    completer = (AsyncResultHelper.AsyncResultSource) null;
                }

            }
        };

        // Support is decided once, here, by whether the adapter holds a Camera2Capability plugin.
        supported = adapter.hasPluginOfType(Camera2Capability.class);
        if (supported) {
            initFuture = AsyncResultHelper.getFuture(new MultiCallback(this));
        } else {
            initFuture = Constants.DONE.future;
        }
    }

    /**
     * The new session is configured only after the opening blockers of all existing capture
     * sessions have been combined, so it waits until each old session lets it open.
     */
    public static final FutureResult createSessionFuture(final CameraDevice device, final SessionConfiguration sessionConfiguration, final List sessionExtensions, final ArrayList captureSessions, final SessionStateCallback callback) {
        final List futures = (List) (new ArrayList());
        Iterator iterator = captureSessions.iterator();

        while (iterator.hasNext()) {
            futures.add(((CaptureSession) iterator.next()).getOpeningBlocker());
        }

        // The blockers are copied into a fresh list before being combined, and one shared executor
        // runs both the combination and the later configuration step.
        final FutureResult previousSessionFuture = FutureResult.from(new CombinedFuture<>(new ArrayList<>(futures), false, ExecutorProvider.getExecutor()));
        final SessionConfigurator future = new SessionConfigurator(callback, device, sessionConfiguration, sessionExtensions);
        return FutureChains.transformAsync(previousSessionFuture, future, ExecutorProvider.getExecutor());

    }

    @FunctionalInterface
    public interface Action {
    }
}
