/*
 * Serves several camera callbacks from one object that stores an int mode and an untyped owner,
 * with each method casting owner to the type it serves. onSuccess advances a
 * ProcessingCaptureSession from SESSION_INITIALIZED to ON_CAPTURE_SESSION_STARTED and replays the
 * work queued before the start. applyPendingConfig releases an opened session's config under that
 * session's lock. resolve picks its behaviour by mode and returns a label string, and reload
 * forwards to the view's validate. A method called on an instance whose owner has another type
 * fails on the cast.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.view.resources.ActionResourcesReferenceView;
import com.google.common.base.Preconditions;

/**
 * The other roles of MultiCallback2 (CameraX's capture session start callback, the pending
 * session config release and the async result resolvers, a dismiss callback, the reload of a
 * resources view that nothing calls), library internals the app never runs.
 */
public class MultiCallback2 implements AsyncResultHelper.AsyncResultListener, SessionHelper.SessionCallback, DismissCallback, ReloadListener {
    public final int mode;
    public final Object owner;

    /**
     * Runs once the underlying capture session is up. The state check throws IllegalStateException
     * unless the session is SESSION_INITIALIZED, and every surface of the config must be a
     * SessionProcessorSurface, because the processor config is built only from those.
     */
    @Override
    public final Object onSuccess(Object obj) {
        ProcessingCaptureSession processingCaptureSession = (ProcessingCaptureSession) this.owner;
        Void unused = (Void) obj;
        Session session = processingCaptureSession.captureSession;
        boolean initialized = processingCaptureSession.state == ProcessingCaptureSession.State.SESSION_INITIALIZED;
        StringBuilder sb = new StringBuilder();
        sb.append("Invalid state state:");
        sb.append(processingCaptureSession.state);
        Preconditions.checkState(initialized, sb.toString());
        List<DeferrableSurface> surfaces = processingCaptureSession.sessionConfig.getSurfaces();
        ArrayList arrayList = new ArrayList();
        Iterator<DeferrableSurface> it = surfaces.iterator();
        while (it.hasNext()) {
            DeferrableSurface next = it.next();
            Preconditions.checkState(next instanceof SessionProcessorSurface, "Surface must be SessionProcessorSurface");
            arrayList.add((SessionProcessorSurface) next);
        }
        processingCaptureSession.captureSessionConfig = new CaptureSessionConfig(session, arrayList);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("== onCaptureSessinStarted (id = ");
        String str2 = "ProcessingCaptureSession";
        sb2.append(processingCaptureSession.id);
        sb2.append(")");
        AppLog.logDebug(str2, sb2.toString());
        // The processor is told first and the state is set after it, so the pending request and
        // captures below are applied while the state already reads ON_CAPTURE_SESSION_STARTED.
        processingCaptureSession.sessionProcessor.onCaptureSessionStart();
        processingCaptureSession.state = ProcessingCaptureSession.State.ON_CAPTURE_SESSION_STARTED;
        PendingRequest pendingRequest = processingCaptureSession.pendingRequest;
        if (pendingRequest != null) {
            processingCaptureSession.applyPendingRequest(pendingRequest);
        }
        // Captures queued before the start are issued once and then dropped, so a second call does
        // not resend them.
        if (processingCaptureSession.pendingCaptures != null) {
            processingCaptureSession.issueCaptures(processingCaptureSession.pendingCaptures);
            processingCaptureSession.pendingCaptures = null;
        }
        return null;
    }

    public final void applyPendingConfig() {
        Session session = (Session) this.owner;
        synchronized (session.lock) {
            // The release happens only in OPENED; in any other state the call does nothing.
            if (session.state == Session.State.OPENED) {
                session.releaseSession(session.sessionConfig);
            }
        }
    }

    @Override
    public final Object resolve(AsyncResultHelper.AsyncResultSource asyncResultSource) {
        CaptureHelper.Holder holder;
        // Mode 1 queues a session config update on the control's executor, mode 2 triggers an
        // auto-exposure precapture, and any other mode stores the completer so a deferrable
        // surface can finish it on close; the returned string is only a label.
        switch (this.mode) {
            case 1:
                CameraControl cameraControl = (CameraControl) this.owner;
                cameraControl.executor.execute(new UpdateSessionConfigTask(0, cameraControl, asyncResultSource));
                return "updateSessionConfigAsync";
            case 2:
                CaptureHelper.Holder holder2 = (CaptureHelper.Holder) this.owner;
                CameraStateHolder cameraStateHolder = holder2.camera.stateHolder;
                // An inactive camera fails the result at once; otherwise a single capture with
                // CONTROL_AE_PRECAPTURE_TRIGGER set to 1 is submitted, and PreCaptureCallback
                // completes the result.
                if (!cameraStateHolder.active) {
                    asyncResultSource.setException(new CameraException("Camera is not active."));
                } else {
                    CaptureConfig.Builder captureConfigBuilder = new CaptureConfig.Builder();
                    captureConfigBuilder.template = cameraStateHolder.config;
                    captureConfigBuilder.enabled = true;
                    MutableOptions options = MutableOptions.create();
                    options.insertOption(Camera2ImplConfig.createOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                    captureConfigBuilder.addImplementationOptions(new Camera2ImplConfig(OptionsBuilder.build(options)));
                    captureConfigBuilder.addCameraCaptureCallback(new PreCaptureCallback(asyncResultSource));
                    cameraStateHolder.session.submitCaptures(Collections.singletonList(captureConfigBuilder.build()));
                }
                holder = holder2;
                // The flag is set in both branches, even when the camera was inactive.
                holder.flag.value = true;
                return "AePreCapture";
            default:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.owner;
                // The completer is stored under the surface's lock, so a close running on another
                // thread sees it.
                synchronized (deferrableSurface.lock) {
                    deferrableSurface.completer = asyncResultSource;
                }
                return "DeferrableSurface-close(" + deferrableSurface + ")";
        }
    }

    @Override
    public final void reload() {
        ((ActionResourcesReferenceView) this.owner).validate();
    }
}
