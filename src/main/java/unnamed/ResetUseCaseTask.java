/*
 * Resets one use case on a camera. It logs the reset, stores the use case's new session and
 * settings under its id, resyncs use cases, resets and reconfigures the session, and reopens the
 * session only when the camera is OPENED.
 */
package unnamed;

public final class ResetUseCaseTask implements Runnable {
    public final CameraHandle camera;
    public final String useCaseId;
    public final UseCaseSession session;
    public final UseCaseSettings settings;

    public ResetUseCaseTask(CameraHandle camera, String useCaseId, UseCaseSession session, UseCaseSettings settings) {
        this.camera = camera;
        this.useCaseId = useCaseId;
        this.session = session;
        this.settings = settings;
    }

    @Override
    public final void run() {
        CameraHandle camera = this.camera;
        camera.log("Use case " + this.useCaseId + " RESET", null);
        camera.attachments.update(this.useCaseId, this.session, this.settings);
        camera.syncUseCases();
        camera.resetSession();
        camera.updateSessionConfig();
        if (camera.state == CameraHandle.State.OPENED) {
            camera.openSession();
        }
    }
}
