package unnamed;

import android.graphics.RectF;

import ru.belnovia.dbo.client.android.R;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several listeners; each method casts owner to the type its caller supplied.
 */
public final class MultiCallback implements Predicate2, OutputSurfaceRequest.RotationListener, AsyncResultHelper.AsyncResultListener, com.google.android.gms.tasks.OnFailureListener {

  public final Object owner;

  public MultiCallback(Object owner) {
    this.owner = owner;
  }

  @Override
  public boolean test(Object item) {
    ItemHolder this$0 = (ItemHolder) owner;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    return this$0.items.contains(item);
  }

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
  public void onFailure(Exception exception) {
    BarcodeBitmapAnalyzer this$0 = (BarcodeBitmapAnalyzer) owner;
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    String string = this$0.context.getString(R.string.decode_error_message);
    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
    this$0.resultListener.onError(string);
  }

  @Override
  public Object attachCompleter(AsyncResultHelper.AsyncResultSource completer) {

    CaptureSessionController captureSessionController = (CaptureSessionController) owner;
    captureSessionController.completer = completer;
    // The returned string is only a label naming this controller.
    return "WaitForRepeatingRequestStart[" + captureSessionController + "]";
  }
}
