/*
 * Ki variant that issues burst and single repeating capture requests through the executor-taking
 * CameraCaptureSession methods. These deliver callbacks on the given executor and return the
 * capture sequence id.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class Ji extends Ki {
    @Override // unnamed.Ki
    public final int a(ArrayList arrayList, Executor executor, pi callback) throws CameraAccessException {
        return this.a.captureBurstRequests(arrayList, executor, callback);
    }

    @Override // unnamed.Ki
    public final int b(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
        return this.a.setSingleRepeatingRequest(captureRequest, executor, callback);
    }

    /**
     * The session and the handler are passed straight to Ki.
     */
    public Ji(CameraCaptureSession cameraCaptureSession, Ki.a handler) {
        super(cameraCaptureSession, handler);
    }
}
