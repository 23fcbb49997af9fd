/*
 * Callback whose a method closes the stored resource only when both image and resource are
 * non-null; the argument passed to a is never read.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloseCallback implements androidx.camera.core.b.a {
    public final androidx.camera.core.d image;
    public final androidx.camera.core.d resource;

    public ImageCloseCallback(androidx.camera.core.d image, androidx.camera.core.d resource) {
        this.image = image;
        this.resource = resource;
    }

    @Override
    public final void a(androidx.camera.core.d proxy) throws Exception {
        int ignored = ImageProcessingUtil.a_4;
        if (this.image == null) {
            return;
        }
        // An exception thrown by close propagates to the caller through a's throws clause.
        AutoCloseable closeable = this.resource;
        if (closeable != null) {
            closeable.close();
        }
    }
}
