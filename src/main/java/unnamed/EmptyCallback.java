/*
 * No-op CaptureSession.Listener; every callback ignores its event, so subclasses override only
 * what they need.
 */
package unnamed;

public class EmptyCallback implements CaptureSession.Listener {
	@Override
	public void onAttached(CaptureSession captureSession) {
	}

	@Override
	public void onReady() {
	}

	@Override
	public void onClosed() {
	}

	@Override
	public void onDetached(CaptureSession captureSession) {
	}

	@Override
	public void onResumed(CaptureSession captureSession) {
	}
}
