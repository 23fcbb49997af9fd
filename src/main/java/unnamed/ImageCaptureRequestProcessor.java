/*
 * Turns a single capture request into a picture taken through the capture target's pipeline and
 * returns it wrapped in a combined future.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageCaptureRequestProcessor extends RequestProcessorBase {
    public final CaptureTarget.Callback captureCallback;

    public ImageCaptureRequestProcessor(ProcessorContext ui, TargetHolder completer) {
        super(ui);
        this.captureCallback = completer;
    }

    @Override
    public final PendingFuture processCaptureRequests(ArrayList stages, int size, int flags) {
        Assertions.checkArgument("Only support one capture config.", stages.size() == 1);
        // Quality defaults to 100 and rotation to 0 when absent; getClass throws
        // NullPointerException on a null option.
        Object obj = ((CaptureConfig) stages.get(0)).options.getOption(CaptureConfig.JPEG_QUALITY, 100);
        obj.getClass();
        int intValue = ((Number) obj).intValue();
        Object obj2 = ((CaptureConfig) stages.get(0)).options.getOption(CaptureConfig.JPEG_ROTATION, 0);
        obj2.getClass();
        int intValue2 = ((Number) obj2).intValue();
        // captureCallback must be a TargetHolder holding a CaptureTarget or these casts throw; a
        // null pipeline yields an already failed future.
        CaptureTarget captureTarget = ((CaptureTarget) ((TargetHolder) this.captureCallback).target);
        Pipeline pipeline = (captureTarget.pipeline);
        PendingFuture future = pipeline != null ? pipeline.imageCapturer.takePicture(intValue, intValue2) : new Constants.Failure(new Exception("Failed to take picture: pipeline is not ready."));
        List singletonList = Collections.singletonList(future);
        return new CombinedFuture(new ArrayList(singletonList), true, InjectorHelper.directExecutor());
    }
}
