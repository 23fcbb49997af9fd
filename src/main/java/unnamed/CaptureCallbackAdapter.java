/*
 * Camera2 capture callback that ignores completed captures; the other callbacks keep the
 * CaptureCallback defaults.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
	@Override
	public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result){
	}
}
