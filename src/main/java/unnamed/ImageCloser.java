/*
 * Callback that closes previousFrame when invoked, but only when frame is also non-null. The
 * argument passed in is not touched.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloser implements androidx.camera.core.b.a {
    public final androidx.camera.core.d frame;
    public final androidx.camera.core.d previousFrame;

    public ImageCloser(androidx.camera.core.d frame, androidx.camera.core.d previousFrame) {
        this.frame = frame;
        this.previousFrame = previousFrame;
    }

    @Override
    public final void a(androidx.camera.core.d image) throws Exception {
        int util = ImageProcessingUtil.a_4;
        // An exception from close propagates to the caller, as the method declares throws
        // Exception.
        if (this.frame != null) {
            AutoCloseable previous = this.previousFrame;
            if (previous != null) {
                previous.close();
            }
        }
    }
}
