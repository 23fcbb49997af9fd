/*
 * Watches capture results and completes the owner's pending void completer once a result arrives
 * whose request tag holds that completer's hash under the key used here. The owner's field is
 * cleared before completing, so each completer fires at most once. The callback always returns
 * false.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

public final class CaptureResultCallback implements xh.c {
    public final Camera2Control owner;

    public CaptureResultCallback(@NonNull Camera2Control owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean a(@NonNull TotalCaptureResult result) {
        AsyncResultHelper.AsyncResultSource<Void> completer = null;
        if (owner.pendingCompleter != null) {
            Object tag = result.getRequest().getTag();
            if (tag instanceof CameraInfoData) {
                Integer hashCode = (Integer) ((CameraInfoData) tag).values.get(
                        "Camera2CameraControl");
                if (hashCode != null && hashCode.equals(owner.pendingCompleter.hashCode())) {
                    completer = owner.pendingCompleter;
                    owner.pendingCompleter = null;
                }
            }
        }

        // Completion runs after the field is cleared, so code reacting to it sees no pending
        // completer on the owner.
        if (completer != null) {
            completer.complete(null);
        }

        return false;
    }
}
