/*
 * Runnable that performs one of three deferred actions chosen by type, casting its four untyped
 * arguments in each branch. Type 0 marks a use case active in the manager's state table, creating
 * its entry if absent, then updates the capture session. Type 1 forwards a completed capture to a
 * callback. Any other type executes a service request on a route and hands the result, or a
 * TransportException, to a callback.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.LinkedHashMap;

public final class TaskRunnable implements Runnable {
  public final int type;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;
  public final Object arg4;

  public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
    this.type = i;
    this.arg1 = obj;
    this.arg2 = obj2;
    this.arg3 = obj3;
    this.arg4 = obj4;
  }

  @Override
  public final void run() {
    int i = this.type;
    if (i == 0) {
      final UseCaseManager this$0 = (UseCaseManager) this.arg1;
      final String useCaseId = (String) this.arg2;
      this$0.debugLog("Use case " + useCaseId + " ACTIVE", null);
      UseCaseStates state = this$0.state;
      LinkedHashMap entries = state.entries;
      UseCaseStates.Entry entry = (UseCaseStates.Entry) entries.get(useCaseId);
      final SurfaceConfig surfaceConfig = (SurfaceConfig) this.arg3;
      final SessionConfig sessionConfig = (SessionConfig) this.arg4;
      // A missing entry is created from the given configs, and update still runs afterwards with
      // the same configs.
      if (entry == null) {
        entry = new UseCaseStates.Entry(surfaceConfig, sessionConfig);
        entries.put(useCaseId, entry);
      }
      entry.active = true;
      state.update(useCaseId, surfaceConfig, sessionConfig);
      this$0.updateCaptureSession();
    } else if (i == 1) {
      ((CameraCallbacks.CaptureHolder) this.arg1).callback.onCaptureCompleted((CameraCaptureSession) this.arg2, (CaptureRequest) this.arg3, (TotalCaptureResult) this.arg4);
    } else {
      ServiceRequest elvoNixRequest = (ServiceRequest) this.arg1;
      String routeId = (String) this.arg2;
      Context context = (Context) this.arg3;
      MessageExchange.Callback receiverGate = (MessageExchange.Callback) this.arg4;

      // Only TransportException goes to onError; any other exception propagates out of run.
      try {
        receiverGate.onResult(MessageBuilder.execute(elvoNixRequest, routeId, new TransportListener(context, elvoNixRequest)));
      } catch (TransportException e) {
        receiverGate.onError(e);
      }
    }

    return;
  }
}
