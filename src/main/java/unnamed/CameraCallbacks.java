/*
 * Implements several unrelated callback interfaces in one stateless class: a capture-result check,
 * a preview surface provider, a corner-size transform, a view-animation update and a
 * transition-completion notifier. Each method works only from its arguments.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class CameraCallbacks implements CapturePipeline.ResultListener.Checker, PreviewSurfaces.Provider, ShapeModel.CornerTransform, ViewAnimationUpdater.UpdateCallback, TextInputLayout.e, TransitionBase.ListenerNotifier {
    /**
     * Appends the view's C() text to the builder and returns the builder's whole content,
     * including anything already in it.
     */
    public static String describeView(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.C());
        return sb.toString();
    }

    @Override
    public final boolean shouldSkipCapture(TotalCaptureResult totalCaptureResult) {
        return CapturePipeline.checkResult(totalCaptureResult, false);
    }

    @Override
    public final void onViewUpdated(ValueAnimator valueAnimator, View view) {
        // Moves the view horizontally by the animator's current value, which must be a Float or
        // the cast fails.
        view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override
    public final void attachPreviewSurface(PreviewSurfaceRequest request) {
        // The texture is sized to the requested resolution and detached from the GL context, so
        // whoever consumes the surface can attach it to its own context.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The cleanup callback receives both the surface and its texture, and the default executor
        // runs it.
        request.provide(surface, InjectorHelper.defaultExecutor(), new SurfaceCleanup(surface, surfaceTexture));
    }

    @Override
    public final void onCompleted(TransitionBase.Listener listener, TransitionBase transition, boolean z) {
        listener.dispatch();
    }

    @Override
    public final CornerSizeSpec convertSpec(CornerSizeSpec spec) {
        int i = MaskableFrameLayout.q;
        // Fixed corner sizes are rewrapped as LimitedCornerSize with the same size, and every
        // other spec is returned unchanged.
        if (spec instanceof FixedCornerSize) {
            FixedCornerSize fixedCornerSize = (FixedCornerSize) spec;
            spec = new LimitedCornerSize(fixedCornerSize.size);
        }
        return spec;
    }
}
