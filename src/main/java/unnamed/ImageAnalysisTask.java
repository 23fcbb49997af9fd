/*
 * Captures everything one analysis run needs: the analyzer, executor, input and output images,
 * transform matrix, crop rect and callback. When submitAnalysis is called, it packs these with the
 * given result source into an AnalysisRunnable and hands that to the executor.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.concurrent.Executor;

public final class ImageAnalysisTask implements FutureAdapter.AsyncResultListener {
    public final ImageAnalyzer analyzer;
    public final Executor executor;
    public final androidx.camera.core.d image;
    public final Matrix matrix;
    public final androidx.camera.core.d outputImage;
    public final Rect cropRect;
    public final AnalyzerCallbacks.RequestCallback callback;

    public ImageAnalysisTask(ImageAnalyzer imageAnalyzer, Executor executor, androidx.camera.core.d image, Matrix matrix, androidx.camera.core.d outputImage, Rect rect, AnalysisResultCallback resultCallback) {
        this.analyzer = imageAnalyzer;
        this.executor = executor;
        this.image = image;
        this.matrix = matrix;
        this.outputImage = outputImage;
        this.cropRect = rect;
        this.callback = resultCallback;
    }

    @Override
    public final Object submitAnalysis(FutureAdapter.AsyncResultSource asyncResultSource) {

        Rect rect = cropRect;
        AnalyzerCallbacks.RequestCallback requestCallback = callback;
        androidx.camera.core.d input = image;
        Matrix transform = matrix;
        androidx.camera.core.d output = outputImage;
        ImageAnalyzer imageAnalyzer = analyzer;
        AnalysisRunnable analysisRunnable = new AnalysisRunnable(imageAnalyzer, input, transform, output, rect, requestCallback, asyncResultSource);
        // The work runs on whatever thread the executor picks, so this method returns before the
        // analysis is done.
        executor.execute(analysisRunnable);

        // Returns a fixed label string at once; the runnable receives the result source for the
        // later outcome.
        return "analyzeImage";
    }
}
