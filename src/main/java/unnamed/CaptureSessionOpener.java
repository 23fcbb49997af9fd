/*
 * Resolver whose attach, under the session lock, first releases the session's previous surfaces,
 * then increments use on the new outputs and stores them on the session. After that it records the
 * completer and asks the device wrapper's impl to create the capture session with callbackRef. It
 * returns a description string naming the session.
 */
package unnamed;

import java.util.List;

public final class CaptureSessionOpener implements FutureAdapter.Resolver {

    public final CaptureSessionImpl session;

    public final List outputs;

    public final CameraDeviceWrapper config;

    public final CaptureSessionConfig callbackRef;

    public CaptureSessionOpener(
            CaptureSessionImpl session,
            List outputs,
            CameraDeviceWrapper config,
            CaptureSessionConfig callbackRef) {
        this.session = session;
        this.outputs = outputs;
        this.config = config;
        this.callbackRef = callbackRef;
    }

    @Override
    public final Object attach(FutureAdapter.AsyncResultSource completer) throws SurfaceHandle.ClosedException, CameraDeviceException {
        String description;
        synchronized (this.session.lock) {
            // The same lock is taken again; Java monitors are reentrant, so this inner block does
            // not block.
            synchronized (this.session.lock) {
                this.session.releaseSurfaces();
                Surfaces.incrementUse(this.outputs);
                this.session.surfaces = this.outputs;
            }

            // The completer may be set only once per session, so a second attach on the same
            // session fails this check.
            Assertions.check("The openCaptureSessionCompleter can only set once!", this.session.openCompleter == null);
            this.session.openCompleter = completer;
            this.config.impl.createCaptureSession(this.callbackRef);
            description = "openCaptureSession[session=" + this.session + "]";
        }

        return description;
    }
}
