/*
 * Receives camera frames through the frame callback and starts one analysis coroutine per frame in
 * a scope built once in the constructor. The scanner built in the constructor is shared by every
 * frame's job, and each job receives the analyzer itself.
 */
package unnamed;

import android.annotation.SuppressLint;

import ru.belnovia.dbo.client.android.ui.barcode.vision.BarcodeScannerActivity;

public final class BarcodeAnalyzer implements ImageRequest.RequestCallback {
    public final DetectionListener owner;
    public final LaunchScope scope;
    public final CodeScanner detectorOptions;

    public BarcodeAnalyzer(BarcodeScannerActivity.DetectionHandler detectionHandler) {
        this.owner = detectionHandler;
        TaskDispatcher dispatcher = DispatcherHolder.background;
        this.scope = ViewStateFactory.create(Events.EventRecord.context.plus(dispatcher, new SupervisorHandle(null)));
        // The options value is the bitwise OR of 256 and all three array entries; each inline
        // array is built only to read one element from it.
        this.detectorOptions = ScannerFactory.createScanner(new ScannerOptions(256 | new int[]{16, 4096, 2048}[0] | new int[]{16, 4096, 2048}[1] | new int[]{16, 4096, 2048}[2]));
    }

    @Override
    @SuppressLint({"UnsafeOptInUsageError"})
    public final void onBarcodeFrame(FrameImage imageInfo) {
        AnalyzeSuspendLambda analyzeLambda = new AnalyzeSuspendLambda(imageInfo, this, null);
        // The completion action, with mode 1 and the frame, is registered on the launched job.
        CoroutineLauncher.launch(this.scope, null, analyzeLambda, 3).onCompletion(new CompletionAction(1, imageInfo));
    }
}
