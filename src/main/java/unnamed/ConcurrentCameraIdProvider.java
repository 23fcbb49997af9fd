/*
 * Camera id provider that returns the sets of camera ids the system camera manager reports as
 * usable at the same time.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import java.util.Set;

public final class ConcurrentCameraIdProvider extends CameraIdProvider {

    public ConcurrentCameraIdProvider(Context context, CameraAccess.Handle handle) {
        super(context, handle);
    }

    @Override
    public final Set<Set<String>> getConcurrentCameraIds() throws CameraException {
        Set<Set<String>> r6;
        try {
            r6 = this.cameraManager.getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw CameraException.fromAccessException(e);
        }
        return r6;
    }
}
