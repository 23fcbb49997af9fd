/*
 * Relays capture task events to an optional async result. A completed capture sets the result to
 * the request, while closing or a failed configuration fails it with a camera or pipeline
 * exception.
 */
package unnamed;

public final class CameraCaptureCallbackAdapter extends Task {

    public final AsyncResultHelper.AsyncResultSource callback;

    public CameraCaptureCallbackAdapter() {
        this.callback = null;
    }

    @Override
    public final void onClose() {
        // When no callback is set, each event is ignored.
        AsyncResultHelper.AsyncResultSource callback = this.callback;
        if (callback != null) {
            callback.setException(new CameraException("Camera is closed"));
        }
    }

    @Override
    public final void onCaptureCompleted(Request request) {
        AsyncResultHelper.AsyncResultSource callback = this.callback;
        if (callback != null) {
            callback.set(request);
        }
    }

    @Override
    public final void onConfigureFailed(CaptureFailure failure) {
        AsyncResultHelper.AsyncResultSource callback = this.callback;
        if (callback != null) {
            callback.setException(new CapturePipeline.FailedException());
        }
    }
}
