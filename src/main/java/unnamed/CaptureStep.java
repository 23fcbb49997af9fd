/*
 * Takes a TotalCaptureResult, may update the stage's current setting, and hands the result to the
 * stage's pipeline, returning that pipeline's future.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureStep implements Function {
    public final CaptureController.Stage stage;
    public final int flags;

    public CaptureStep(CaptureController.Stage stage, int flags) {
        this.stage = stage;
        this.flags = flags;
    }

    @Override
    public final PendingFuture process(Object input) {
        TotalCaptureResult result = (TotalCaptureResult) input;
        // Throws NullPointerException early when stage is null.
        stage.getClass();
        if (CaptureController.isRequired(flags, result)) {
            stage.currentSetting = ((CaptureController.Stage) null).requiredSetting;
        }
        return stage.pipeline.execute(result);
    }
}
