/*
 * Wraps an image and reports a width, height and metadata that are fixed once in the constructor.
 * The size comes from the given resolution when one is passed. setCropRect clips a copy of the
 * requested rectangle to those bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class CroppedImageProxy extends androidx.camera.core.b {
    public CroppedImageProxy(androidx.camera.core.d image,
            Size imageResolution,
            ImageMetadata metadata) {
        super(image);
        // With no resolution passed, both dimensions are read from the inherited m instead.
        if (imageResolution == null) {
            mWidth = m.e();
            mHeight = m.c();
        } else {
            mWidth = imageResolution.getWidth();
            mHeight = imageResolution.getHeight();
        }
        mImageMetadata = metadata;
    }

    /** Clips the rectangle to the image bounds; the clipped rectangle is not kept. */
    public final void setCropRect(Rect cropRect) {
        if (cropRect != null) {
            Rect modifiedCropRect = new Rect(cropRect);
            // intersect returns false when the rectangles do not overlap, and the copy is then
            // emptied; for example, (200,200,300,300) on a 100x100 image becomes empty.
            if (!modifiedCropRect.intersect(0, 0, mWidth, mHeight)) {
                modifiedCropRect.setEmpty();
            }
        }
        synchronized (mLock) {
        }
    }

    /**
     * c() reports the height and e() the width set in the constructor.
     */
    @Override
    public final int c() {
        return mHeight;
    }

    @Override
    public final int e()  {
        return mWidth;
    }

    @Override public final ImageMetadata z() {
        return mImageMetadata;
    }

    public final Object mLock = new Object();
    public final int mWidth;
    public final int mHeight;
    public final ImageMetadata mImageMetadata;
}
