/*
 * Switches a camera's torch through a CameraControl and publishes 0 or 1 into torchState.
 * enableTorch fails the completer when there is no flash unit, or when the camera is inactive; in
 * the inactive case it also publishes 0. Otherwise it records the request, switches the torch,
 * publishes the new state and stores the completer as pending. Any earlier pending completer is
 * failed at that point. The constructor registers a CameraCallback with the control.
 */
package unnamed;

/**
 * A class responsible for handling the torch control operations.
 */
public final class TorchController {

  public final CameraControl cameraControl;

  public final boolean hasFlash;

  public final ObservableValue<Integer> torchState;

  public FutureCallbacks.AsyncResultSource<Void> pendingTorchCompleter;

  /**
   * Whether the camera is active.
   */
  public boolean isCameraActive;

  /**
   * The torch state last requested.
   */
  public boolean torchEnabled;

  public TorchController(CameraControl cameraControl, CameraInfo cameraInfo) {
    this.cameraControl = cameraControl;
    // Checked once here; a camera without a flash unit rejects every later enableTorch call.
    hasFlash = CameraCapabilities.hasFlashUnit(new CameraInfoWrapper(cameraInfo));
    // Starts at 0, the value enableTorch publishes for torch off.
    torchState = new ObservableValue<>(0);
    cameraControl.addCallback(new CameraCallback(this));
  }

  public final void enableTorch(FutureCallbacks.AsyncResultSource<Void> completer, boolean enabled) {
    // A null completer is allowed; the request is then ignored without any report.
    if (!hasFlash) {
      if (completer != null) {
        completer.setException(new IllegalStateException("No flash unit"));
      }
      return;
    }

    if (!isCameraActive) {
      // setValue is used on the main thread and postValue from any other thread.
      if (Threads.isMainThread()) {
        torchState.setValue(0);
      } else {
        torchState.postValue(0);
      }
      if (completer != null) {
        completer.setException(new CameraException("Camera is not active."));
      }
      return;
    }

    torchEnabled = enabled;
    cameraControl.setTorch(enabled);
    if (Threads.isMainThread()) {
      torchState.setValue((enabled ? 1 : 0));
    } else {
      torchState.postValue((enabled ? 1 : 0));
    }

    // A newer request fails the older pending completer, so at most one completer is ever pending.
    if (pendingTorchCompleter != null) {
      pendingTorchCompleter.setException(new CameraException("There is a new enableTorch being set"));
    }
    // May store null, which clears the pending completer.
    pendingTorchCompleter = completer;
  }
}
