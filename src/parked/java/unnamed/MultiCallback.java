package unnamed;

import android.graphics.RectF;
import ru.belnovia.dbo.client.android.R;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * The other roles of MultiCallback (CameraX's rotation listener of the output surfaces and the
 * capture session's repeating-request completer), library internals the app never runs.
 */
public class MultiCallback implements OutputSurfaceRequest.RotationListener, AsyncResultHelper.AsyncResultListener {
  public final Object owner;

  @Override
  public void onRotationChanged(OutputSurfaceRequest.Rotation rotation) {
    for (Map.Entry<CameraSensors.Info, RotatableTarget> entry : ((Map<CameraSensors.Info, RotatableTarget>) owner).entrySet()) {

      // Relative rotation is the target rotation minus the sensor rotation, negated for mirrored
      // sensors. Example: 90 - 270 = -180, giving 180 after normalising.
      int c = rotation.getRotationDegrees() - entry.getKey().getRotation();
      if (entry.getKey().isMirrored()) {
        c = -c;
      }
      // normalize into [0, 360)
      int degrees = (c % 360 + 360) % 360;
      entry.getValue().updateRotation(degrees, -1);
    }
  }

  @Override
  public Object attachCompleter(AsyncResultHelper.AsyncResultSource completer) {

    CaptureSessionController captureSessionController = (CaptureSessionController) owner;
    captureSessionController.completer = completer;
    // The returned string is only a label naming this controller.
    return "WaitForRepeatingRequestStart[" + captureSessionController + "]";
  }
}
