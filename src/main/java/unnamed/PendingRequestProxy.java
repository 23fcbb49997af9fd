/*
 * Wraps an image reader source and passes most calls straight to the delegate. Each acquired image
 * is instead wrapped with metadata taken from the pending capture request. The next non-null image
 * consumes that request, so each request tags exactly one image. Image-available listeners are
 * wrapped together with a reference back to this proxy.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class PendingRequestProxy implements ImageReaderSource {
    public final ImageReaderSource delegate;
    public CaptureRequest2 pendingRequest;

    public PendingRequestProxy(ImageReaderSource imageStore) {
        delegate = imageStore;
    }

    // Tags the image with the first tag of the pending request, then clears the request
    public final SizedImage wrapRequest(androidx.camera.core.d image) {
        if (image == null) {
            return null;
        }
        // Each non-null image needs a pending request; an image that arrives without one fails
        // this check.
        Assertions.checkState("Pending request should not be null", pendingRequest != null);
        // The tag map gets one entry, the request's tag key paired with its first tag value; any
        // further values are ignored.
        Pair pair = new Pair<>(pendingRequest.tagKey, pendingRequest.tagValues.get(0));
        CameraInfoData empty = CameraInfoData.EMPTY;
        ArrayMap map = new ArrayMap<>();
        map.put((String) pair.first, pair.second);
        CameraInfoData cameraData = new CameraInfoData(map);
        // Clearing the request here means the next image needs a fresh request.
        pendingRequest = null;
        return new SizedImage(image, new Size(image.e(), image.c()), new ImageInfoHolder(new ImageMetadata(
                null, cameraData, image.z().c())));
    }

    @Override
    public final int getMaxImages() {
        return delegate.getMaxImages();
    }

    @Override
    public final void close() {
        delegate.close();
    }

    @Override
    public final int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public final Surface getSurface() {
        return delegate.getSurface();
    }

    @Override
    public final androidx.camera.core.d acquireNextImage() {
        return wrapRequest(delegate.acquireNextImage());
    }

    @Override
    public final int getImageFormat() {
        return delegate.getImageFormat();
    }

    @Override
    public final void clearOnImageAvailableListener() {
        delegate.clearOnImageAvailableListener();
    }

    @Override
    public final void setOnImageAvailableListener(
            ImageReaderSource.OnImageAvailableListener listener, Executor executor) {
        // The delegate only ever sees this wrapper, which holds both this proxy and the caller's
        // listener.
        PendingRequestListener wrappedListener = new PendingRequestListener(this, listener);
        delegate.setOnImageAvailableListener(wrappedListener, executor);
    }

    @Override
    public final int getWidth() {
        return delegate.getWidth();
    }

    @Override
    public final androidx.camera.core.d acquireLatestImage() {
        return wrapRequest(delegate.acquireLatestImage());
    }
}
